/*
 * Pairs an action kind with the app that handles it by default, and keeps the intent so that every
 * app able to handle it can be listed.
 */
package com.zalteria.app.defaultappmanager.application.appmanager;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import app.defaultapps.model.ActionType;

import java.util.List;

/**
 * A kind of action with its default app. packageName is "android" when no app is the default:
 * when the system chooser answers, or nothing resolves.
 */
public final class ActionItem {
    public final String uid;
    public final ActionType kind;
    public final String packageName;
    public final Intent intent;
    public final String label;
    public final Drawable icon;

    public ActionItem(String uid, ActionType kind, String packageName, Intent intent, String label, Drawable icon) {
        this.uid = uid;
        this.kind = kind;
        // A null package is stored as "android", so packageName is never null.
        this.packageName = packageName == null ? "android" : packageName;
        this.intent = intent;
        this.label = label;
        this.icon = icon;
    }

    /**
     * The apps that can handle the item's intent.
     */
    public List<AppEntry> getApps() {
        // Queried anew on each call, so the list follows installs and removals.
        return AppEntry.handlersOf(intent);
    }

    @Override
    public String toString() {
        // The intent and icon are left out.
        return "ActionItem(uid=" + uid + ", kind=" + kind + ", packageName=" + packageName + ", label=" + label + ')';
    }
}
