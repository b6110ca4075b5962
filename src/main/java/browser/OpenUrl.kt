package browser

import android.content.Context
import app.extensions.openUrl

/** Opens [url] outside the app. */
fun openUrl(context: Context, url: String) = context.openUrl(url)
