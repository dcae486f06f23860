/*
 * Shows licence text in a WebView inside a Material alert dialog. The title and the page address
 * come from the fragment arguments, and a progress bar follows loading through
 * ProgressChromeClient. A neutral button hands the same address to OpenPageClickListener. onStart
 * then adds an icon to that button.
 */
package com.garvelor.app.aboutscreen

import android.app.Dialog
import android.os.Bundle
import android.net.Uri
import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zalteria.app.defaultappmanager.R
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.webkit.WebViewClient

class WebViewDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Without an attached activity, no dialog is built and IllegalStateException is thrown.
        return activity?.let { activity ->

            val bundle = requireArguments()

            val title = bundle.getString("ARG_TITLE")
            // The default keeps fileName a non-null String, both for Uri.parse and for the neutral
            // button's listener.
            val fileName = bundle.getString("ARG_KEY_FILE", "")

            val inflater = LayoutInflater.from(activity)
            val view = inflater.inflate(R.layout.dialog_licenses, null)

            // Both views are required, and the !! assertions throw if dialog_licenses lacks either
            // id.
            val progressBar = view.findViewById<ProgressBar>(R.id.progress)!!

            val webView = view.findViewById<WebView>(R.id.web_view)!!
            webView.settings.setSupportMultipleWindows(true)
            webView.webChromeClient = ProgressChromeClient(webView, progressBar, this)
            webView.loadUrl(Uri.parse(fileName).toString())
            // A plain client keeps the pages the licences link to inside the WebView.
            webView.webViewClient = WebViewClient()

            val builder = MaterialAlertDialogBuilder(requireActivity())
            builder.setTitle(title)
            builder.setView(view)
            // Neutral button with a blank label; its icon is set in onStart
            val listener = OpenPageClickListener(this, fileName)
            builder.setNeutralButton(" ", listener)
            builder.setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }

            builder.create()

        } ?: throw IllegalStateException("Activity cannot be null")
    }

    /**
     * AlertDialog buttons exist only once the dialog is shown, and super.onStart shows it, so
     * getButton must come after that call.
     */
    override fun onStart() {
        super.onStart()
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL)
            .setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_open_in_new_24
                ), null, null, null
            )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
