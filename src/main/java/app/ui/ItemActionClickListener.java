package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.zalteria.app.defaultappmanager.R;
import com.zalteria.app.defaultappmanager.application.appmanager.ActionItem;

/**
 * OnClickListener that either starts the intent of an action item or
 * opens the application details settings for an app.
 */
public final class ItemActionClickListener implements View.OnClickListener {

    // ActionItem or FileTypeFragment, depending on the kind.
    public final Object target;

    // DetailFragment or AppInfo, depending on the kind.
    public final Object payload;

    /**
     * 0 for the ActionItem/DetailFragment constructor, 1 for the FileTypeFragment/AppInfo one.
     * onClick casts the fields according to this value.
     */
    public final int kind;
    /**
     * ItemActionClickListener class constructor
     *
     * @param payload   ActionItem whose intent is started
     * @param target DetailFragment that starts the intent
     */
    public ItemActionClickListener(ActionItem payload, com.zalteria.app.defaultappmanager.ui.detail.DetailFragment target) {
        kind=0;

        // Roles are crossed for this kind: target holds the ActionItem and payload the
        // DetailFragment. The casts in onClick rely on this.
        this.target = payload;
        this.payload = target;
    }

    public ItemActionClickListener(com.zalteria.app.defaultappmanager.ui.filetype.FileTypeFragment target, com.zalteria.app.defaultappmanager.application.appmanager.AppInfo payload) {
        kind=1;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Starts the item's intent or opens the application details settings.
     *
     * @param view   clicked view
     **/
    @Override
    public final void onClick(View view) {
        // Any other kind does nothing. The constructors only ever set 0 or 1.
        switch(kind){
            case(0):
            {
                final com.zalteria.app.defaultappmanager.ui.detail.DetailFragment fr = (com.zalteria.app.defaultappmanager.ui.detail.DetailFragment) payload;
                final ActionItem item = (ActionItem) target;
                // Calling target intent action
                Intent intent = item.intent;
                if (intent != null) {
                    // launchedExternalActivity is set only after a non-null intent has been passed
                    // to D0.
                    fr.startActivity(intent);
                    fr.launchedExternalActivity = true;
                }
                break;
            }
            case(1):
            {
                final com.zalteria.app.defaultappmanager.ui.filetype.FileTypeFragment fr = (com.zalteria.app.defaultappmanager.ui.filetype.FileTypeFragment) target;
                final com.zalteria.app.defaultappmanager.application.appmanager.AppInfo item = (com.zalteria.app.defaultappmanager.application.appmanager.AppInfo) payload;
                // Show a hint, then open the application details
                Toast.makeText(fr.requireContext(), fr.getString(R.string.find_default_action), Toast.LENGTH_SHORT).show();
                Context context = fr.requireContext();
                String pkgName = item.packageName;
                if (pkgName != null) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // Builds a URI such as package:com.example.app, the form the application
                    // details screen takes.
                    Uri uri = Uri.fromParts("package", pkgName, null);
                    intent.setData(uri);
                    // This kind never sets a launchedExternalActivity flag on the fragment.
                    context.startActivity(intent);
                }
                break;
            }
        }
    }
}
