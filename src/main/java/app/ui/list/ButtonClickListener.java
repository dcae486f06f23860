/*
 * Click listener for two buttons, chosen by the constructor through the kind field. Kind 0 calls
 * onDismiss on a DismissListener. Kind 1 makes the MineTypeCrudActivity open its MIME type dialog
 * with the add title and a null second argument.
 */
package app.ui.list;

import android.view.View;

import com.zalteria.app.defaultappmanager.R;
import com.zalteria.app.defaultappmanager.ui.minetypecrud.MineTypeCrudActivity;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * 0 means dismiss; any other value takes the default branch, which casts target to
     * MineTypeCrudActivity.
     */
    public final int kind;
    public final Object target;

    // WhatsNewAdapter dismiss button (kind 0)
    public ButtonClickListener(DismissListener listener) {
        this.kind = 0;
        this.target = listener;
    }

    // MineTypeCrudActivity add action (kind 1)
    public ButtonClickListener(MineTypeCrudActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // listener.onDismiss()
                DismissListener listener = (DismissListener) target;
                listener.onDismiss();
                return;
            }
            default: {
                // activity.showMimeTypeDialog(getString(R.string.mime_type_add_title), null)
                MineTypeCrudActivity activity = (MineTypeCrudActivity) target;
                // The title is looked up from the activity's resources at click time, not when the
                // listener is created.
                String title = activity.getString(R.string.mime_type_add_title);
                activity.showMimeTypeDialog(title, null);
                return;
            }
        }
    }
}
