package app.mypayment.di

import android.content.ComponentName
import android.content.Context

import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder

/**
 * Opens the MyPayment screen of the main navigation through a deep link.
 */
fun Context.openMyPayment() {
    // Resources are looked up by name at runtime, so this file needs no compile-time reference to
    // the app's R class; getIdentifier returns 0 when a name is missing.
    val navResId = resources.getIdentifier("main_navigation", "navigation", packageName)
    val destId = resources.getIdentifier("nav_lineMyShop", "id", packageName)

    // The activity is named by string for the same reason. The pending intent is sent at once.
    NavDeepLinkBuilder(this)
        .setComponentName(ComponentName(this, "com.linecorp.renvizo.MainActivity"))
        .setGraph(navResId)
        .setArguments(bundleOf("path" to "mypayment"))
        .setDestination(destId)
        .createPendingIntent()
        .send()
}

/**
 * Opens the MyPayment getting-started screen of the main navigation through a deep link.
 */
fun Context.openGettingStarted() {
    // Differs from openMyPayment only in the "path" argument.
    val navResId = resources.getIdentifier("main_navigation", "navigation", packageName)
    val destId = resources.getIdentifier("nav_lineMyShop", "id", packageName)

    NavDeepLinkBuilder(this)
        .setComponentName(ComponentName(this, "com.linecorp.renvizo.MainActivity"))
        .setGraph(navResId)
        .setArguments(bundleOf("path" to "getting-started"))
        .setDestination(destId)
        .createPendingIntent()
        .send()
}

/** The MyPayment openers in the object form that the dialogs call. */
object MainNavigationHelper {
    fun openMyPayment(context: Context) = context.openMyPayment()
}
