package analytics

import logging.Logger

/**
 * Tracks the app's analytics events. Events of a shop carry its channel id.
 */
class AnalyticsTracker(private val channelId: String? = null) {
    fun track(event: AnalyticsEvent) {
        val dimension = LinkedHashMap<String, String>()
        if (event.screen.isNotEmpty()) dimension["screen"] = event.screen
        channelId?.let { dimension["channelId"] = it }
        dimension += event.params
        Logger.debug("[Analytics] ${event.trackingCode} $dimension")
    }
}
