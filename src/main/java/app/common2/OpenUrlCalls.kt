package app.common2

import android.content.Context

/** Context.openUrl in the form that takes the context first (the campaigns' help link). */
fun openUrl(context: Context, url: String) = context.openUrl(url)
