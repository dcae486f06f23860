package k2

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.DialogFragment

/**
 * The neutral button: opens the page outside the app.
 */
class d_2(private val fragment: DialogFragment, private val fileName: String) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fileName)))
    }
}
