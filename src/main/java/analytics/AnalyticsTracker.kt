package analytics

/** One analytics event: the screen it happens on, what happened there, and its parameters. */
data class AnalyticsEvent(
    val screen: String,
    val trackingCode: String,
    val params: Map<String, String> = emptyMap(),
)

/** Sends analytics events. */
interface AnalyticsTracker {
    fun track(event: AnalyticsEvent)
}
