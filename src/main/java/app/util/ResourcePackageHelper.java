package app.util;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.StringRes;

import com.zalteria.app.defaultappmanager.R;

/**
 * Utility for resolving the package name that holds the app's resources.
 */
public final class ResourcePackageHelper {

    /**
     * Resolves the package name from a known string resource, falling back to
     * {@code context.getPackageName()} when the resource cannot be found.
     *
     * @param context context
     * @return resolved package
     */
    public static String resolvePackageName(Context context) {
        String packageName;
        try {
            // The package that owns a compiled resource can differ from getPackageName() when the
            // applicationId differs from the code package, so the resource is asked for its owning
            // package.
            @StringRes int stringRes = R.string.common_google_play_services_unknown_issue;
            packageName = context.getResources().getResourcePackageName(stringRes);
        } catch (Resources.NotFoundException ignored) {
            // Reached when the resource id has no entry in this context's resources. The app's own
            // package name is used instead.
            packageName = context.getPackageName();
        }
        return packageName;
    }
}
