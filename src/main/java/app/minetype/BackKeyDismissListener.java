package app.minetype;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

import com.zalteria.app.defaultappmanager.ui.minetypecrud.MineTypeInputDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    public final MineTypeInputDialogFragment fragment;

    /**
     * Key listeners receive both the down and up events, so a back press calls fragment.dismiss()
     * for each of them. Only the back key returns true. Other keys return false and are handled
     * normally.
     */
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        boolean isBackKey;
        DialogFragment dismissed = null;
        MineTypeInputDialogFragment fragment = this.fragment;
        MineTypeInputDialogFragment.Companion companion = MineTypeInputDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isBackKey = true;
        } else {
            isBackKey = false;
        }
        if (isBackKey) {
            fragment.dismiss();
            dismissed = fragment;
        }
        return dismissed != null;
    }

    public BackKeyDismissListener(MineTypeInputDialogFragment fragment) {
        this.fragment = fragment;
    }
}
