/*
 * Shared stateless button handler that closes the dialog it is attached to and ignores a null
 * dialog interface; the single INSTANCE serves every caller.
 */
package app.minetype;

import android.content.DialogInterface;

import com.zalteria.app.defaultappmanager.ui.minetypecrud.MineTypeInputDialogFragment;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MineTypeInputDialogFragment.Companion companion = MineTypeInputDialogFragment.Companion;
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
