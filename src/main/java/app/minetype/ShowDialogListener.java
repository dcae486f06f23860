/*
 * Runs once the AlertDialog is shown and puts a SaveClickListener on the positive button. The
 * button can only be fetched after the dialog exists. A click listener set directly on the button
 * replaces the dialog's own handler, which would otherwise dismiss the dialog, so the dialog stays
 * open when input fails validation.
 */
package app.minetype;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.zalteria.app.defaultappmanager.ui.minetypecrud.MineTypeInputDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ShowDialogListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final MineTypeInputDialogFragment fragment;
    public final boolean isEdit;
    public final MineTypeItem item;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog dialog = this.dialog;
        MineTypeInputDialogFragment fragment = this.fragment;
        boolean isEdit = this.isEdit;
        MineTypeItem item = this.item;
        MineTypeInputDialogFragment.Companion companion = MineTypeInputDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Intrinsics.checkNotNullExpressionValue(button, "dialog.getButton(AlertDialog.BUTTON_POSITIVE)");
        // isEdit and item are passed through unchanged, and SaveClickListener handles a null item.
        button.setOnClickListener(new SaveClickListener(fragment, isEdit, item));
    }

    public ShowDialogListener(AlertDialog dialog, MineTypeInputDialogFragment fragment, boolean isEdit, MineTypeItem item) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.isEdit = isEdit;
        this.item = item;
    }
}
