/*
 * Hosts one DetailFragment, gives it the launching intent's extras as its arguments, and closes
 * when the up button is pressed.
 */
package com.zalteria.app.defaultappmanager.ui.detail

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zalteria.app.defaultappmanager.R

/**
 * Hosts the detail of one category or file type, named by ARG_APP_DEFAULT_UID.
 */
class DetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // After recreation the fragment manager restores the fragment by itself, so the fragment
        // is added only on a first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, DetailFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
