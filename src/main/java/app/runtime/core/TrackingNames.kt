package app.runtime.core

/** The app's tracker and its event builder under the names that the entry-source report uses. */
typealias AnalyticsTracker = app.tracking.AnalyticsTracker

fun buildEvent(screen: String, action: String, vararg params: Pair<String, String>) =
    app.tracking.createAnalyticsEvent(screen, action, *params)

/** The same, as the monthly traffic report names it. */
fun analyticsEvent(screen: String, action: String, vararg params: Pair<String, String>) =
    app.tracking.createAnalyticsEvent(screen, action, *params)
