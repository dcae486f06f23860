/*
 * Reports page load progress, 0 to 100, on a progress bar.
 */
package com.garvelor.app.aboutscreen

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/**
 * Moves the progress bar with the page load and hides it when the page is loaded.
 */
class ProgressChromeClient(webView: WebView, private val progressBar: ProgressBar, dialog: DialogFragment) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        progressBar.progress = newProgress
        // At 99 the bar still shows. Only 100 hides it, and a later load below 100 shows it again.
        progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
    }
}
