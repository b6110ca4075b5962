package announcement.model

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.extensions.openLineApp
import res.AppStrings

internal fun Context.openUrl(url: String) {
    // Uri.parse accepts any string, so a bad url fails later, when no activity can handle it.
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, "Cannot open url: $url", Toast.LENGTH_SHORT).show()
    }
}

internal fun Context.openUri(uri: Uri) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, "Cannot open url: $uri", Toast.LENGTH_SHORT).show()
    }
}

// Opens the store page when the app is not installed, otherwise the given url.
internal fun Context.openAppOrUrl(packageName: String, url: String) {
    try {
        // A missing launch intent means the package is not installed, so its store page opens
        // instead of the url.
        val intent = if (packageManager.getLaunchIntentForPackage(packageName) == null) {
            Intent(Intent.ACTION_VIEW, Uri.parse(getString(AppStrings.storeUrlPrefix) + packageName))
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        }

        // If no app handles the intent, a toast shows the package and url instead of crashing.
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, "Cannot launch app: $packageName with url: $url", Toast.LENGTH_SHORT)
            .show()
    }
}

internal fun Context.openLineApp() {
    val url = getString(AppStrings.lineAppUrl)

    openAppOrUrl("jp.naver.line.android", url)
}

/** This file's functions as the decompiled callers reach them, through the file's name. */
internal object ExternalAppLauncher {
    fun open(context: Context, url: String) = context.openUrl(url)

    fun openUrl(context: Context, url: String) = context.openUrl(url)
}

/** Opens the shop's official account: the seller's LINE chat with the staff, as Contact staff opens it. */
fun Context.launchMyShopOfficialAccount() = openLineApp()
