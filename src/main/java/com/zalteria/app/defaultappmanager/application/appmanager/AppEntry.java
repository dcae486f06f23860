/*
 * Lists the installed activities that can handle an intent, each as its label and package.
 */
package com.zalteria.app.defaultappmanager.application.appmanager;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.zalteria.app.defaultappmanager.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * An installed app that can handle an intent.
 */
public final class AppEntry {
    public final String title;
    public final String packageName;

    public AppEntry(String title, String packageName) {
        this.title = title;
        this.packageName = packageName;
    }

    /**
     * One entry per activity that resolves the intent; none for a null intent.
     */
    public static List<AppEntry> handlersOf(Intent intent) {
        List<AppEntry> apps = new ArrayList<>();
        if (intent == null) {
            return apps;
        }
        // Uses the application's package manager, so MyApplication.onCreate must have run.
        PackageManager pm = MyApplication.getInstance().getPackageManager();
        // Flags 0 return every matching activity, so an app with two matching activities appears
        // twice, in the order the package manager gives.
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            apps.add(new AppEntry(String.valueOf(info.loadLabel(pm)), info.activityInfo.packageName));
        }
        return apps;
    }
}
