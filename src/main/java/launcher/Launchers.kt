package launcher

import android.content.Context
import android.net.Uri
import common.openUri

/** Opens a product's page outside the app. */
fun openInBrowser(context: Context, url: String) = browser.openUrl(context, url)

/** Opens a share target's page (its share link with the product's). */
fun openShareTarget(context: Context, uri: Uri) = context.openUri(uri)
