package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import app.minetype.MineTypeAdapter;
import app.minetype.MineTypeItem;

/**
 * OnClickListener that either opens {@link Settings#ACTION_APPLICATION_DETAILS_SETTINGS}
 * for an app or forwards the click of a list item to its listener.
 *
 */
public final class AppDetailsClickListener implements View.OnClickListener {

    // DetailFragment or item listener that handles the click.
    public final Object target;

    // Item the click belongs to.
    public final Object payload;

    /**
     * 0 for the DetailFragment/AppInfo constructor, 1 for the listener/MineTypeItem one. onClick
     * casts target and payload according to this value.
     */
    public final int kind;
    /**
     * AppDetailsClickListener class constructor
     *
     * @param target DetailFragment that opens the settings screen
     * @param payload   AppInfo whose package is shown
     */
    public AppDetailsClickListener(com.zalteria.app.defaultappmanager.ui.detail.DetailFragment target, com.zalteria.app.defaultappmanager.application.appmanager.AppInfo payload) {
        kind=0;
        this.target = target;
        this.payload = payload;
    }
    public AppDetailsClickListener(MineTypeAdapter.OnItemActionListener target, MineTypeItem payload) {
        kind=1;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Opens the application details settings or notifies the item listener.
     *
     * @param view   clicked view
     **/
    @Override
    public final void onClick(View view) {
        // Any other kind does nothing. The constructors only ever set 0 or 1.
        switch(kind){
            case(0):
            {
                final com.zalteria.app.defaultappmanager.ui.detail.DetailFragment fr = (com.zalteria.app.defaultappmanager.ui.detail.DetailFragment) target;
                final com.zalteria.app.defaultappmanager.application.appmanager.AppInfo item = (com.zalteria.app.defaultappmanager.application.appmanager.AppInfo) payload;
                // Open the application details
                Context context = fr.requireContext();
                String pkgName = item.packageName;
                if (pkgName != null) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // Builds a URI such as package:com.example.app, the form the application
                    // details screen takes.
                    Uri uri = Uri.fromParts("package", pkgName, null);
                    intent.setData(uri);
                    context.startActivity(intent);
                }
                // Set even when the package name is null and no activity was started.
                fr.launchedExternalActivity = true;
                break;
            }
            case(1):
            {
                final MineTypeAdapter.OnItemActionListener listener = (MineTypeAdapter.OnItemActionListener) target;
                final MineTypeItem item = (MineTypeItem) payload;
                // The listener receives the item itself, not the clicked view.
                listener.onItemClick(item);
                break;
            }
        }
    }
}
