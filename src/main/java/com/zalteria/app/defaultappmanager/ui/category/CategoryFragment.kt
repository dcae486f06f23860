/*
 * Shows category items in one RecyclerView, with a dismissible notice row stacked above them, and
 * routes each tap to a system settings screen, the input method picker or a detail activity. The
 * list is filled by observing primaryState on the activity-scoped MainViewModel, and onResume asks
 * for a new search with a null query. The notice is posted with a 300 ms delay, but only while a
 * boolean preference is still true. onDismiss removes the row and stores false so the notice stays
 * hidden on later visits. Long clicks take another path: system-owned items launch their stored
 * intent, and other items get a snackbar with a remove action.
 */
package com.zalteria.app.defaultappmanager.ui.category

import app.ui.list.ActionClickListener
import app.ui.list.CategoryAdapter
import app.ui.list.DismissListener
import app.ui.list.WhatsNewAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.ui.list.DelayedTask
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.zalteria.app.defaultappmanager.MyApplication
import com.zalteria.app.defaultappmanager.R
import com.zalteria.app.defaultappmanager.databinding.FragmentCategoryBinding
import com.zalteria.app.defaultappmanager.ui.detail.DetailActivity
import com.zalteria.app.defaultappmanager.application.appmanager.ActionItem
import app.ui.observers.ViewCallbacks
import app.main.viewmodel.MainViewModel

class CategoryFragment : Fragment(), DismissListener, CategoryAdapter.CategoryListener {

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws if it is read outside
     * that window.
     */
    private var _binding: FragmentCategoryBinding? = null
    val binding get() = _binding!!
    lateinit var listAdapter: CategoryAdapter
    lateinit var whatsNewAdapter: WhatsNewAdapter

    /**
     * Scoped to the activity, so this fragment shares one MainViewModel with other fragments of
     * that activity. The lazy lookup waits for first use, when requireActivity can succeed.
     */
    private val viewModel: MainViewModel by lazy { ViewModelProvider(requireActivity()).get(MainViewModel::class.java) }
    /**
     * Created only when the notice preference is true and stays null otherwise, hence the safe
     * calls.
     */
    private var handler: Handler? = null

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCategoryBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacks(noticeRunnable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the list is searched again after the user comes
        // back from a settings screen or the detail activity.
        viewModel.searchPrimary(null)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        binding.layoutState.showState(1, false)
        whatsNewAdapter = WhatsNewAdapter(this)
        listAdapter = CategoryAdapter(this)
        binding.recyclerView.run {
            // The notice adapter comes first, so its row sits above the categories at position 0.
            // onDismiss relies on that order.
            adapter = ConcatAdapter(whatsNewAdapter, listAdapter)
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(requireContext(), RecyclerView.VERTICAL))
        }
        // Bound to the view lifecycle, so updates stop once the view and its binding are gone.
        viewModel.primaryState.observe(viewLifecycleOwner, ViewCallbacks.ForDefaultCategories(this))
        // The default of true shows the notice until onDismiss stores false.
        if (MyApplication.preferences.prefs.getBoolean(MyApplication.preferences.context.getString(R.string.pref_show_notice_cat_key), true)) {
            handler = Handler(Looper.getMainLooper())
            handler?.postDelayed(noticeRunnable, 300L)
        }

    }

    /**
     * Initialised at construction like any property, so the same instance exists for both
     * postDelayed and removeCallbacks, which must match to cancel it.
     */
    private val noticeRunnable: Runnable = DelayedTask(this)

    override fun onCategoryClick(item: ActionItem) {
        // The click is counted before dispatch, whichever branch runs.
        viewModel.clickCounter.recordClick()
        // Dispatch is by enum ordinal: 0 opens home settings, 1 voice input settings and 19 the
        // keyboard picker. Reordering the enum's constants changes which branch handles each kind.
        when (item.kind.ordinal) {
            0 -> {
                requireContext().startActivity(Intent(Settings.ACTION_HOME_SETTINGS))
            }
            1 -> {
                requireContext().startActivity(Intent(Settings.ACTION_VOICE_INPUT_SETTINGS))
            }
            19 -> {
                val imeManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imeManager.showInputMethodPicker()
            }
            else -> {
                val intent = Intent(requireActivity(), DetailActivity::class.java).apply { putExtra(
                    "ARG_APP_DEFAULT_UID",
                    item.uid
                ) }
                requireActivity().startActivityForResult(intent, -1)
            }
        }
    }

    /**
     * The first three branches match onCategoryClick; only the else branch differs.
     */
    override fun onCategoryLongClick(item: ActionItem) {
        viewModel.clickCounter.recordClick()
        when (item.kind.ordinal) {
            0 -> requireContext().startActivity(Intent(Settings.ACTION_HOME_SETTINGS))
            1 -> {
                requireContext().startActivity(Intent(Settings.ACTION_VOICE_INPUT_SETTINGS))
            }
            19 -> {
                val imeManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imeManager.showInputMethodPicker()
            }
            else -> {
                if (item.packageName == "android") {
                    val intent = item.intent
                    if (intent != null) {
                        val pm = requireContext().packageManager
                        // MATCH_DEFAULT_ONLY keeps only activities that accept the DEFAULT
                        // category, the set an implicit startActivity can resolve. An empty result
                        // shows a snackbar instead of launching.
                        val activities = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                        val isIntentSafe: Boolean = if (activities.size > 0) {
                            true
                        } else {
                            Snackbar.make(binding.root, R.string.not_find_app_compatible, Snackbar.LENGTH_LONG).show()
                            false
                        }
                        if (isIntentSafe) {
                            // addFlags changes the item's own intent object, so the flag stays on
                            // it after this call.
                            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        }
                    }
                } else {
                    // Items from any other package get a tinted snackbar whose action hands this
                    // fragment and the item to ActionClickListener.
                    val snackBar: Snackbar = Snackbar.make(binding.root,
                        getString(R.string.need_remove_default_app),
                        Snackbar.LENGTH_LONG)
                        .apply {
                            setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.secondaryColor))
                            setAction(getString(R.string.remove_btn), ActionClickListener(this@CategoryFragment, item))
                        }
                    snackBar.show()
                }
            }
        }
    }

    override fun onDismiss() {
        whatsNewAdapter.data = null
        // The notice is the single first row of the combined list, so removing one row at position
        // 0 takes out exactly that row.
        whatsNewAdapter.notifyItemRangeRemoved(0, 1)
        MyApplication.preferences.prefs.edit().putBoolean(MyApplication.preferences.context.getString(R.string.pref_show_notice_cat_key), false).apply()
    }

}
