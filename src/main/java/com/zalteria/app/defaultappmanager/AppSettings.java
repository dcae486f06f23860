/*
 * Preference access for the app. The MIME type list is read from the application-wide store, so
 * MyApplication.onCreate must have run first.
 */
package com.zalteria.app.defaultappmanager;

import android.content.Context;

import app.ads.PrefsHolder;
import app.minetype.MineTypeItem;

import java.util.List;

/**
 * The app's preferences.
 */
public final class AppSettings extends PrefsHolder {

    public AppSettings(Context context) {
        super(context);
    }

    /**
     * The stored MIME types, checked or not.
     */
    public List<MineTypeItem> getMimeTypes() {
        return MyApplication.mineTypeStore().loadAll();
    }
}
