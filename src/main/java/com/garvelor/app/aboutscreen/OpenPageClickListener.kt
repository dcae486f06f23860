/*
 * Opens the string it was given, parsed as a URI, in whatever app handles a view intent for it,
 * started from the dialog fragment.
 */
package com.garvelor.app.aboutscreen

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.DialogFragment

/**
 * The neutral button: opens the page outside the app.
 */
class OpenPageClickListener(private val fragment: DialogFragment, private val fileName: String) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fileName)))
    }
}
