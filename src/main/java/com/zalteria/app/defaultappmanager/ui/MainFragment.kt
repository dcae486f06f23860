/*
 * Shows a two-page pager under a tab strip: page 0 holds CategoryFragment and every other position
 * holds FileTypeFragment. onViewCreated gives the pager its adapter before TabLayoutMediator links
 * the tabs to it. getTabTitle splits positions the same way as createFragment.
 */
package com.zalteria.app.defaultappmanager.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.observers.ViewCallbacks
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zalteria.app.defaultappmanager.R
import com.zalteria.app.defaultappmanager.ui.category.CategoryFragment
import com.zalteria.app.defaultappmanager.ui.filetype.FileTypeFragment

/**
 * The main screen: the categories tab and the file types tab.
 */
class MainFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pager = view.findViewById<ViewPager2>(R.id.pager)!!
        // The pages live in this fragment's child fragment manager, tagged "f" plus their
        // position.
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment =
                if (position == 0) CategoryFragment() else FileTypeFragment()
        }
        // attach() must come after the adapter is set, because TabLayoutMediator throws when the
        // pager has no adapter.
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.tabs)!!, pager, ViewCallbacks.ForMainTabs(this)).attach()
    }

    fun getTabTitle(position: Int): String =
        getString(if (position == 0) R.string.tab_categories else R.string.tab_file_types)
}
