package analytics

import android.app.Application
import com.linecorp.trackingservice.android.ServerConfig
import com.linecorp.trackingservice.android.TrackingServiceManager
import config.Environment
import logging.Logger
import org.koin.dsl.module

/**
 * Sends the app's analytics events to the event-collector SDK, which queues them and posts them to
 * the collector. Events of a shop carry its channel id.
 */
class AnalyticsTracker(private val channelId: String? = null) {
    fun track(event: AnalyticsEvent) {
        val dimension = LinkedHashMap<String, String>()
        if (event.screen.isNotEmpty()) dimension["screen"] = event.screen
        channelId?.let { dimension["channelId"] = it }
        dimension += event.params
        TrackingServiceManager.logEvent(event.trackingCode, dimension)
    }

    /** [track] under the name that the coupon limitation screens call. */
    fun logEvent(event: AnalyticsEvent) = track(event)
    fun log(event: AnalyticsEvent) = track(event)
    fun trackEvent(event: AnalyticsEvent) = track(event)
    fun send(event: AnalyticsEvent) = track(event)
    /** [track] under the argument name that the shipping form's popups pass (`track(analyticsEvent = ...)`). */
    fun track(analyticsEvent: AnalyticsEvent, vararg none: Unit) = track(analyticsEvent)

    /** An event in the category, action and label form (the thread search's clicks), sent as it is. */
    fun track(event: TrackingEvent) = TrackingSender.send(event)
    fun trackEvent(event: TrackingEvent) = track(event)
    fun sendLine(event: TrackingEvent) = track(event)

    private var currentScreen: String? = null

    /** A screen came into view: it becomes the current screen, and its view is tracked. */
    fun viewScreen(screen: String) {
        currentScreen = screen
        track(AnalyticsEvent(screen, "screen_view"))
    }

    fun getCurrentScreen(): String? = currentScreen

    companion object {
        /** Starts the event-collector SDK, pointed at the collector that the app's settings name. */
        fun start(application: Application) {
            ServerConfig.collectorUrl = application.getString(R.string.tracking_collector_url)
            try {
                TrackingServiceManager.initialize(
                    application, application.getString(R.string.tracking_service_id), Environment.RELEASE, null,
                )
            } catch (e: IllegalStateException) {
                // A device without an id can't be tracked; the app runs on without tracking.
                Logger.error(e, "Tracking is off")
            }
        }
    }
}

val analyticsModule = module {
    single { AnalyticsTracker() }
    // The fragments' breadcrumbs (which screen opened) for the crash reporter.
    single { app.analytics2.FragmentTracker(get()) }
}
