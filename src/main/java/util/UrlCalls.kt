package util

import app.common2.findActivity as appFindActivity

import android.content.Context
import app.extensions.openUrl as openUrlInBrowser

/** Opens the url in the browser, as app.extensions does. */
fun Context.openUrl(url: String) = openUrlInBrowser(url)

/** The activity a context runs in (app.common2), as the developer options look it up. */
fun android.content.Context.findActivity(): android.app.Activity = appFindActivity()
