/*
 * Turns package manager lookups into model objects. createItem takes a package already chosen for
 * an action and adds that app's label and icon. findDefault resolves a view intent for a MIME type
 * and copies the answering activity into a FileTypeEntry. Both read the stored context's package
 * manager on every call.
 */
package app.repository;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import app.defaultapps.model.ActionCandidate;
import app.defaultapps.model.ActionType;
import app.model.FileTypeEntry;

/**
 * Asks the package manager which app handles an action or a MIME type by default.
 */
public final class FileTypeSource {
    public static final Companion companion = new Companion();
    public static FileTypeSource instance;

    public final Context context;

    public FileTypeSource(Context context) {
        this.context = context;
    }

    /**
     * Fills in the label and icon of the app that packageName names; both stay null when it is
     * null or not installed.
     */
    public ActionCandidate createItem(String key, ActionType type, String packageName, Intent intent) {
        String label = null;
        Drawable icon = null;
        if (packageName != null) {
            PackageManager pm = context.getPackageManager();
            try {
                // Flags 0: only the basic application info is needed for the label and icon.
                ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
                label = String.valueOf(pm.getApplicationLabel(info));
                icon = pm.getApplicationIcon(info);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return new ActionCandidate(key, type, packageName, intent, label, icon);
    }

    /**
     * The app that opens contentType by default. Throws when no app opens it.
     */
    public FileTypeEntry findDefault(String uid, ActionType kind, String contentType) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW).setType(contentType);
        // MATCH_DEFAULT_ONLY limits the answer to activities that accept the default category.
        // When several apps match and none is set as default, the package manager answers with its
        // chooser activity, so the entry then names that activity rather than a chosen app.
        ResolveInfo info = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info == null || info.activityInfo == null) {
            throw new IllegalStateException("No app opens " + contentType);
        }
        return new FileTypeEntry(uid, String.valueOf(info.loadLabel(pm)), info.activityInfo.packageName,
                info.activityInfo.name, info.loadIcon(pm), kind, contentType);
    }

    public static final class Companion {
    }
}
