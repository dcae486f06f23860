/*
 * Gives subclasses the context and two private SharedPreferences files. One has a fixed name, and
 * the other is named after the package with an "_preferences" suffix.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base class for holding SharedPreferences APIs.
 */
public abstract class PrefsHolder {

    public final Context context;
    public final SharedPreferences defaultPrefs;
    public final SharedPreferences prefs;

    public PrefsHolder(Context context) {
        this.context = context;
        defaultPrefs = context.getSharedPreferences("com.example.app.defaultappmanager.prefs", Context.MODE_PRIVATE);
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

}
