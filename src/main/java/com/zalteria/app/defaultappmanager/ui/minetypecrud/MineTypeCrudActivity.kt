/*
 * Manages the stored MIME type list. MineTypeViewModel's mListLiveData feeds the adapter through
 * ViewCallbacks.ForMineTypes, and SwipeDeleteCallback handles swipes on the rows. A tap opens
 * MineTypeInputDialogFragment with the tapped item, and a checkbox change goes to updateItem. The
 * dialog reaches the same view model, because both ask ViewModelProvider for this activity's
 * instance.
 */
package com.zalteria.app.defaultappmanager.ui.minetypecrud

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.EmptyStateObserver
import app.databinding.ActivityMineTypeCrudBinding
import app.minetype.MineTypeAdapter
import app.minetype.MineTypeItem
import app.minetype.MineTypeViewModel
import app.minetype.SwipeDeleteCallback
import app.ui.list.ButtonClickListener
import app.ui.observers.ViewCallbacks
import com.zalteria.app.defaultappmanager.R

/**
 * The MIME types the file types tab looks at: check, add, edit and swipe away.
 */
class MineTypeCrudActivity : AppCompatActivity(), MineTypeAdapter.OnItemActionListener {

    lateinit var binding: ActivityMineTypeCrudBinding
    lateinit var mAdapter: MineTypeAdapter
    /**
     * Scoped to this activity, so the dialog's getSharedViewModel returns this same instance.
     */
    val viewModel: MineTypeViewModel by lazy { ViewModelProvider(this).get(MineTypeViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMineTypeCrudBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mAdapter = MineTypeAdapter(this)
        binding.content.list.layoutManager = LinearLayoutManager(this)
        binding.content.list.adapter = mAdapter
        // Registered before the list observer below, so it sees the adapter's first change.
        mAdapter.registerAdapterDataObserver(EmptyStateObserver(binding.content.list, binding.content.empty))
        ItemTouchHelper(SwipeDeleteCallback(this)).attachToRecyclerView(binding.content.list)
        binding.add.setOnClickListener(ButtonClickListener(this))
        viewModel.mListLiveData.observe(this, ViewCallbacks.ForMineTypes(this))
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    fun showMimeTypeDialog(title: String, item: MineTypeItem?) {
        // A null item asks for a new type, and onItemClick passes the tapped item so it can be
        // edited.
        MineTypeInputDialogFragment.Companion.newInstance(title, item).show(supportFragmentManager, "mime_type_input")
    }

    override fun onItemClick(dto: MineTypeItem) {
        showMimeTypeDialog(getString(R.string.mime_type_edit_title), dto)
    }

    override fun onItemChecked(dto: MineTypeItem) {
        // The item is handed over as the adapter reports it; saving is left to MineTypeViewModel.
        viewModel.updateItem(dto)
    }

    companion object
}
