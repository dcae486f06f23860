/*
 * Records the default app of one MIME type and builds, from that type, the intent used to list
 * every app able to open it.
 */
package com.zalteria.app.defaultappmanager.application.appmanager;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import app.defaultapps.model.ActionType;

import java.util.List;

/**
 * The default app of one MIME type.
 */
public final class AppInfo {
    public final String uid;
    public final String label;
    public final String packageName;
    public final String activityName;
    public final Drawable icon;
    public final ActionType kind;
    public final String contentType;
    /**
     * Opens content of this type.
     */
    public final Intent intent;

    public AppInfo(String uid, String label, String packageName, String activityName, Drawable icon, ActionType kind, String contentType) {
        this.uid = uid;
        this.label = label;
        this.packageName = packageName;
        this.activityName = activityName;
        this.icon = icon;
        this.kind = kind;
        this.contentType = contentType;
        // Built once here from contentType. For image/png this is a view intent with type
        // image/png, and getApps queries with it.
        this.intent = new Intent(Intent.ACTION_VIEW).setType(contentType);
    }

    /**
     * The file type the entry stands for.
     */
    public String getTitle() {
        return contentType;
    }

    /**
     * Each call queries the package manager again.
     */
    public List<AppEntry> getApps() {
        return AppEntry.handlersOf(intent);
    }

    @Override
    public String toString() {
        // The activity name, icon, kind and intent are left out.
        return "AppInfo(uid=" + uid + ", label=" + label + ", packageName=" + packageName + ", contentType=" + contentType + ')';
    }
}
