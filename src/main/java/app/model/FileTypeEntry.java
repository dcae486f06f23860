/*
 * A plain, immutable record of one MIME type's default app: the entry's uid, the app's label as
 * name, its package and activity, its icon, the action kind and the content type.
 * FileTypeSource.findDefault fills it from the package manager's answer.
 */
package app.model;

import android.graphics.drawable.Drawable;

import app.defaultapps.model.ActionType;

/**
 * The app that opens one MIME type by default, as the source resolved it.
 */
public final class FileTypeEntry {
    public final String uid;
    public final String name;
    public final String packageName;
    public final String activityName;
    public final Drawable icon;
    public final ActionType kind;
    public final String contentType;

    public FileTypeEntry(String uid, String name, String packageName, String activityName, Drawable icon, ActionType kind, String contentType) {
        this.uid = uid;
        this.name = name;
        this.packageName = packageName;
        this.activityName = activityName;
        this.icon = icon;
        this.kind = kind;
        this.contentType = contentType;
    }
}
