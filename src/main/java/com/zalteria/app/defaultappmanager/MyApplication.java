/*
 * Creates the app-wide singletons when the process starts and hands them out through static
 * getters, which return null until onCreate has run.
 */
package com.zalteria.app.defaultappmanager;

import android.app.Application;

import app.ads.PrefsHolder;

/**
 * Holds the app-wide preferences and the MIME type store.
 */
public class MyApplication extends Application {
    public static MyApplication instance;
    public static PrefsHolder preferences;
    private static AppSettings settings;
    private static MineTypeStore store;

    public static MyApplication getInstance() {
        return instance;
    }

    public static AppSettings getSettings() {
        return settings;
    }

    public static MineTypeStore mineTypeStore() {
        return store;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        settings = new AppSettings(this);
        preferences = settings;
        // The store shares the settings' default preferences, so settings must be made first.
        store = new MineTypeStore(settings.defaultPrefs);
    }
}
