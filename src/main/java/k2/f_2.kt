package k2

import android.webkit.WebViewClient

/**
 * Keeps the pages the licences link to inside the dialog's WebView.
 */
class f_2 : WebViewClient()
