package extensions

import android.content.Context
import app.extensions.openUrl as openUrlInBrowser

/** Opens the url in the browser, as app.extensions does. */
fun Context.openUrl(url: String) = openUrlInBrowser(url)
