package extensions

import android.content.Context
import app.extensions.openUrl as openUrlInBrowser

/** Opens the url in the browser, as app.extensions does. */
fun Context.openUrl(url: String) = openUrlInBrowser(url)

/** Opens the url in the device's browser (outside the app). */
fun Context.openExternalWebBrowserWithPwa(url: String) =
    startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
