package analytics

import com.linecorp.trackingservice.android.TrackingServiceManager

/**
 * One tracked user action in the category / action / label form of the app's view screens; [params]
 * starts as the label and takes what the sender adds (the channel id).
 */
class TrackingEvent(val category: String, val action: String, label: Map<String, String>) {
    val params: MutableMap<String, String> = label.toMutableMap()

    companion object {
        /** The same event under the names that the mark-as-read receiver gives. */
        operator fun invoke(action: String, category: String, extra: Map<String, String>) = TrackingEvent(category, action, extra)

        /** The same event under the names that the chat reply receiver gives. */
        @JvmName("ofType")
        operator fun invoke(type: String, eventId: String, extras: Map<String, Any?>) =
            TrackingEvent(eventId, type, extras.mapValues { it.value.toString() })

        /** The same event under the names that the intro pager (OnBoardingFragment) gives: its type is the category. */
        @JvmName("ofLog")
        operator fun invoke(type: String, logName: String, params: Map<out String, String>) = TrackingEvent(type, logName, params.toMap())
    }
}

/** Hands a [TrackingEvent] to the event-collector SDK under its action, with the category among its dimensions. */
object TrackingSender {
    fun send(event: TrackingEvent) {
        TrackingServiceManager.logEvent(event.action, event.params + ("category" to event.category))
    }
}
