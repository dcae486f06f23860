/*
 * Builds the settings screen from its XML resource, listens for changes on its preferences, and
 * opens the licences page in a web view dialog when that entry is tapped.
 */
package com.zalteria.app.defaultappmanager.preferences

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.ui.observers.ViewCallbacks
import com.garvelor.app.aboutscreen.WebViewDialog
import com.zalteria.app.defaultappmanager.R

/**
 * The preferences, the about header and the licences.
 */
class GeneralPreferenceFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.pref_general, rootKey)
        // Only the screen's direct children get the listener; preferences nested inside a category
        // are not reached by this loop.
        for (i in 0 until preferenceScreen.preferenceCount) {
            preferenceScreen.getPreference(i).onPreferenceChangeListener = ViewCallbacks.ForPreferenceSettings(this)
        }
        findPreference<Preference>(getString(R.string.pref_licenses_key))?.setOnPreferenceClickListener {
            val title = getString(R.string.pref_licenses_title)
            WebViewDialog().apply {
                arguments = Bundle().apply {
                    putString("ARG_TITLE", title)
                    putString("ARG_KEY_FILE", "file:///android_asset/licenses.html")
                }
            }.show(parentFragmentManager, "licenses")
            // true marks the click as handled.
            true
        }
    }
}
