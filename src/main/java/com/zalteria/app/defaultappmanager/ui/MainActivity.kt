/*
 * Shows MainFragment in its container, sets up the consent and ad helper on the banner view, and
 * routes the menu to the settings and MIME type screens. It also listens to the view model's click
 * emitter, which sets the shared DetailFragment.adPending flag. The listener is added in onCreate
 * and removed in onDestroy.
 */
package com.zalteria.app.defaultappmanager.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.ads.AdConsentHelper
import app.main.viewmodel.MainViewModel
import com.zalteria.app.defaultappmanager.R
import com.zalteria.app.defaultappmanager.preferences.SettingsActivity
import com.zalteria.app.defaultappmanager.ui.detail.DetailFragment
import com.zalteria.app.defaultappmanager.ui.minetypecrud.MineTypeCrudActivity

/**
 * The launcher activity: the two tabs above the ad banner.
 */
class MainActivity : AppCompatActivity() {

    lateinit var adConsentHelper: AdConsentHelper
    /**
     * Created on first use, in onCreate, and kept across configuration changes by the provider.
     */
    private val viewModel: MainViewModel by lazy { ViewModelProvider(this).get(MainViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        if (savedInstanceState == null) {
            // Only on a fresh start; after recreation the restored fragment is reused.
            supportFragmentManager.beginTransaction().replace(R.id.container, MainFragment()).commit()
        }
        adConsentHelper = AdConsentHelper(this, findViewById(R.id.adView))
        // Every fifth tap on a category, the next detail screen opens behind an interstitial.
        viewModel.clickEmitter.listen { DetailFragment.adPending = true }
    }

    override fun onDestroy() {
        // Pairs with listen in onCreate, since the view model can outlive this activity.
        viewModel.clickEmitter.stopListening()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_settings -> startActivity(Intent(this, SettingsActivity::class.java))
            R.id.action_mime_types -> startActivity(Intent(this, MineTypeCrudActivity::class.java))
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
