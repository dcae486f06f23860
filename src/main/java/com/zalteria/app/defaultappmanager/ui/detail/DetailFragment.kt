/*
 * Shows one detail screen. onViewCreated picks primaryState or secondaryState by the uid prefix
 * and observes it for the view's lifetime. It then either shows a pending interstitial or searches
 * at once through continueAfterAd. The view model comes from the host activity, so each
 * DetailActivity has its own. onResume searches again only when launchedExternalActivity was set,
 * and the binding exists only between onCreateView and onDestroyView.
 */
package com.zalteria.app.defaultappmanager.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.errors.FileError
import app.main.viewmodel.MainViewModel
import app.ui.AppListAdapter
import app.ui.DetailAdCallback
import app.ui.DetailObserver
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.zalteria.app.defaultappmanager.databinding.FragmentDetailBinding

/**
 * The default app of one category, or of one file type when the uid starts with "file_type::",
 * the apps that could take its place, and the button that changes it.
 */
class DetailFragment : Fragment() {

    private var _binding: FragmentDetailBinding? = null
    /**
     * Throws outside the view's lifetime, because _binding is null then.
     */
    val binding get() = _binding!!
    lateinit var mAdapter: AppListAdapter

    /** Set when a listener starts another screen; the detail is read again on return. */
    @JvmField
    var launchedExternalActivity = false

    private val viewModel: MainViewModel by lazy { ViewModelProvider(requireActivity()).get(MainViewModel::class.java) }
    /**
     * Read from the arguments on each use. It is null when the key is missing, and that makes
     * isFileType false.
     */
    private val uid: String? get() = requireArguments().getString("ARG_APP_DEFAULT_UID")
    private val isFileType get() = uid?.startsWith("file_type::") == true

    companion object {
        /** Set by the fifth tap on a category: the next detail screen opens behind an interstitial. */
        @JvmField
        var adPending = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mAdapter = AppListAdapter()
        binding.listView.adapter = mAdapter
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        if (isFileType) {
            viewModel.secondaryState.observe(viewLifecycleOwner, DetailObserver(this, 1))
        } else {
            viewModel.primaryState.observe(viewLifecycleOwner, DetailObserver(this, 0))
        }
        // The flag is cleared before the ad shows, so only one detail screen gets it. This branch
        // does not call continueAfterAd itself.
        if (adPending) {
            adPending = false
            InterstitialAd.show(requireActivity(), DetailAdCallback(this))
        } else {
            continueAfterAd()
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is false on the first resume after creation, so the search from onViewCreated
        // does not run twice.
        if (launchedExternalActivity) {
            launchedExternalActivity = false
            continueAfterAd()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** Reads the detail, once any interstitial is gone. */
    fun continueAfterAd() {
        if (isFileType) viewModel.searchSecondary(uid) else viewModel.searchPrimary(uid)
    }

    fun showError(error: FileError) {
        binding.layoutState.showState(2, false)
    }
}
