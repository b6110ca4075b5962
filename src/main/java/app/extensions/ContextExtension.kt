/*
 * Extensions on Context that start external activities: opening a URL, an installed app's link, or
 * the store page of a fixed package, plus building a file provider authority. When no activity can
 * handle a view intent, the failure is shown in a toast and logged instead of being thrown.
 */
package app.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.log.Logger
import app.log.crashlytics.CrashlyticsLogger
import app.resources2.R

/**
 * Built from the package name, so a package a.b gives the authority a.b.fileprovider.
 */
val Context.fileProviderAuthority
    get() = "$packageName.fileprovider"

fun Context.launchAppOrOpenUrl(packageName: String, url: String) {
    try {
        // A null launch intent means the package is not installed, so the intent goes to the
        // string resource with the package name appended instead of to url.
        val intent = if (packageManager.getLaunchIntentForPackage(packageName) == null) {
            Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.alert_make_sure_u_install_the_app) + packageName))
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        }
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, "Cannot launch app: $packageName with url: $url", Toast.LENGTH_SHORT).show()
        CrashlyticsLogger.log("ContextExtension", "Cannot launch app: $packageName with url: $url", e)
    }
}

fun Context.openLineApp() {
    val lineUrl = getString(R.string.line_add_friend_url)
    launchAppOrOpenUrl("jp.naver.line.android", lineUrl)
}

fun Context.openPlayStore() {
    val appPackage = "com.linecorp.renvizo"
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${appPackage}"))

    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
    // Checking for a handling activity first keeps startActivity from throwing when no store app
    // is present.
    val resolveInfoList = packageManager.queryIntentActivities(intent, 0)
    if (resolveInfoList.size > 0) {
        Logger.info("Launching MyShop's page on Play Store...")
        startActivity(intent)
    } else {
        Logger.warn("Play Store is not found on your device.")
    }
}

fun Context.openUrl(url: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, "Cannot open url: $url", Toast.LENGTH_SHORT).show()
        CrashlyticsLogger.log("ContextExtension", "Cannot open url: $url", e)
    }
}
