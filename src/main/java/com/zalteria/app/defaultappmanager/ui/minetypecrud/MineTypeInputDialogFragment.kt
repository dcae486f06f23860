/*
 * Builds the MIME type input dialog. newInstance puts the title in the arguments and keeps the
 * item in a field. onCreateDialog fills the input with the item's content type and wires the
 * dialog's listeners. getSharedViewModel gives access to the host activity's MineTypeViewModel.
 */
package com.zalteria.app.defaultappmanager.ui.minetypecrud

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.DialogMineTypeInputBinding
import app.minetype.BackKeyDismissListener
import app.minetype.DismissClickListener
import app.minetype.MineTypeItem
import app.minetype.MineTypeViewModel
import app.minetype.ShowDialogListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Asks for a MIME type: a new one, or a new text for the item given.
 */
class MineTypeInputDialogFragment : DialogFragment() {

    @JvmField
    var _binding: DialogMineTypeInputBinding? = null
    private var item: MineTypeItem? = null

    fun getSharedViewModel(): MineTypeViewModel =
        ViewModelProvider(requireActivity()).get(MineTypeViewModel::class.java)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogMineTypeInputBinding.inflate(layoutInflater)
        _binding = binding
        // With no item the input starts empty, for adding a new type.
        item?.let { binding.input.setText(it.contentType) }
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(requireArguments().getString("ARG_TITLE"))
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, DismissClickListener.INSTANCE)
            .create()
        dialog.setOnShowListener(ShowDialogListener(dialog, this, item != null, item))
        // BackKeyDismissListener receives every key event the dialog sees.
        dialog.setOnKeyListener(BackKeyDismissListener(this))
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newInstance(title: String, item: MineTypeItem?) = MineTypeInputDialogFragment().apply {
            arguments = Bundle().apply { putString("ARG_TITLE", title) }
            this.item = item
        }
    }
}
