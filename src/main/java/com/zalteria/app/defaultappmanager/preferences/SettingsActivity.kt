/*
 * Hosts the preference fragment. When closed by any route that calls finish, it reports through
 * its result code whether a preference changed.
 */
package com.zalteria.app.defaultappmanager.preferences

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zalteria.app.defaultappmanager.R

/**
 * The settings screen.
 */
class SettingsActivity : AppCompatActivity() {

    /** Set when a preference changes; handed back to the caller as RESULT_OK. */
    @JvmField
    var check_minimal_searches = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, GeneralPreferenceFragment()).commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Goes through finish, so the up button sets the same result as back.
        finish()
        return true
    }

    override fun finish() {
        setResult(if (check_minimal_searches) RESULT_OK else RESULT_CANCELED)
        super.finish()
    }
}
