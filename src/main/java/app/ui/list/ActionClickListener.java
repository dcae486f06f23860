/*
 * Turns one click into one of three actions, chosen by the constructor through the kind field. The
 * constructor also stores the receiver and its item in the shared target and arg fields, and
 * onClick casts them back. Kind 0 shows a short hint toast and then opens the system app-details
 * screen for the item's package. Kind 1 opens the same screen and sets the fragment's
 * launchedExternalActivity flag. Kind 2 hands the AppInfo to a FileTypeAdapter item listener.
 */
package app.ui.list;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.zalteria.app.defaultappmanager.R;
import com.zalteria.app.defaultappmanager.ui.category.CategoryFragment;
import com.zalteria.app.defaultappmanager.ui.detail.DetailFragment;

import actions.FileTypeAdapter;
import com.zalteria.app.defaultappmanager.application.appmanager.ActionItem;
import com.zalteria.app.defaultappmanager.application.appmanager.AppInfo;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Picks the onClick branch; 0 and 1 select their own cases, and 2 or any other value falls to
     * the default branch.
     */
    public final int kind;
    /**
     * Typed Object because its real type depends on the kind; the casts in onClick hold only
     * because each constructor pairs a kind with matching target and arg types.
     */
    public final Object target;
    public final Object arg;

    // CategoryFragment callback (ActionItem)
    public ActionClickListener(CategoryFragment target, ActionItem arg) {
        this.kind = 0;
        this.target = target;
        this.arg = arg;
    }

    // DetailFragment callback (ActionItem)
    public ActionClickListener(DetailFragment target, ActionItem arg) {
        this.kind = 1;
        this.target = target;
        this.arg = arg;
    }

    // FileTypeAdapter callback (AppInfo)
    public ActionClickListener(FileTypeAdapter.IntentItemListener target, AppInfo arg) {
        this.kind = 2;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // Hint, then open the system app details of the item's package
                CategoryFragment fragment = (CategoryFragment) target;
                ActionItem item = (ActionItem) arg;
                // The toast shows before the null check below, so it appears even when no settings
                // screen is opened.
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.find_default_action), Toast.LENGTH_SHORT).show();
                Context context = fragment.requireContext();
                String packageName = item.packageName;
                // With a null package name no intent is started, and the click has no further
                // effect in this branch.
                if (packageName != null) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // Builds a "package:" URI around the name; the details-settings action uses it
                    // to choose which app's screen to show.
                    Uri uri = Uri.fromParts("package", packageName, null);
                    intent.setData(uri);
                    context.startActivity(intent);
                }
                return;
            }
            case 1: {
                // Open the system app details of the item's package and mark the fragment
                DetailFragment fragment = (DetailFragment) target;
                ActionItem item = (ActionItem) arg;
                Context context = fragment.requireContext();
                String packageName = item.packageName;
                if (packageName != null) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", packageName, null);
                    intent.setData(uri);
                    context.startActivity(intent);
                }
                // This sits outside the null check, so the flag is set even when no activity was
                // started.
                fragment.launchedExternalActivity = true;
                return;
            }
            default: {
                // clickListener.onItemClick(item)
                FileTypeAdapter.IntentItemListener clickListener = (FileTypeAdapter.IntentItemListener) target;
                AppInfo item = (AppInfo) arg;
                // Passes the item through unchanged; what happens next is up to the listener.
                clickListener.onItemClick(item);
                return;
            }
        }
    }
}
