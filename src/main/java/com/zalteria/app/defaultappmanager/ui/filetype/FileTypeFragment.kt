/*
 * Lists file types with their default apps from the activity's MainViewModel. The view starts in
 * state 1 and observes secondaryState through ViewCallbacks.ForFileType, and each onResume runs
 * searchSecondary(null) to refill it. A tapped row opens DetailActivity with the item's uid, and
 * its file-type prefix makes DetailFragment read the same kind of state.
 */
package com.zalteria.app.defaultappmanager.ui.filetype

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import actions.FileTypeAdapter
import app.main.viewmodel.MainViewModel
import app.ui.observers.ViewCallbacks
import com.zalteria.app.defaultappmanager.application.appmanager.AppInfo
import com.zalteria.app.defaultappmanager.databinding.FragmentCategoryBinding
import com.zalteria.app.defaultappmanager.ui.detail.DetailActivity

/**
 * The file types tab: the default app of each checked MIME type.
 */
class FileTypeFragment : Fragment(), FileTypeAdapter.IntentItemListener {

    var binding: FragmentCategoryBinding? = null
    lateinit var listAdapter: FileTypeAdapter

    private val viewModel: MainViewModel by lazy { ViewModelProvider(requireActivity()).get(MainViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCategoryBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        // State 1 is the state FileTypeTest waits to see hidden before it reads the list.
        binding!!.layoutState.showState(1, false)
        listAdapter = FileTypeAdapter(this)
        binding!!.recyclerView.run {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(requireContext(), RecyclerView.VERTICAL))
        }
        viewModel.secondaryState.observe(viewLifecycleOwner, ViewCallbacks.ForFileType(this))
    }

    override fun onResume() {
        super.onResume()
        // ViewPager2 resumes only the current page, so this search runs each time the tab comes
        // into view or its screen returns to the front. That picks up changes made on other
        // screens.
        viewModel.searchSecondary(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after its view is gone.
        binding = null
    }

    /**
     * Opens the detail screen of the tapped file type.
     */
    override fun onItemClick(item: AppInfo) {
        startActivity(Intent(requireActivity(), DetailActivity::class.java).putExtra("ARG_APP_DEFAULT_UID", item.uid))
    }
}
