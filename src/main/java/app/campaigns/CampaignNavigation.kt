/*
 * Context extensions: one hands the FAQ string resource to openUrl, and the other sends a deep
 * link into the main activity's shop tab.
 */
package app.campaigns

import android.content.ComponentName
import android.content.Context

import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder

import app.common2.openUrl

fun Context.openHelp() {
    val faqCategory = getString(StringResId.faq)
    openUrl(this, faqCategory)
}

// Opens the shop tab of the main activity with the join-campaigns path
fun Context.openJoinCampaigns() {
    // The graph and destination IDs are looked up by name at runtime, and getIdentifier returns 0
    // when no match exists.
    val graphId = resources.getIdentifier("main_navigation", "navigation", packageName)
    val shopTabId = resources.getIdentifier("nav_lineMyShop", "id", packageName)
    // send() fires the built PendingIntent straight away.
    NavDeepLinkBuilder(this)
        .setComponentName(ComponentName(this, "com.linecorp.renvizo.MainActivity"))
        .setGraph(graphId)
        .setArguments(bundleOf("path" to "join-campaigns"))
        .setDestination(shopTabId)
        .createPendingIntent()
        .send()
}
