package app.tracking

/** An event given only as its parameters (the screen and the click target among them). */
fun eventOf(vararg params: Pair<String, String>): AnalyticsEvent = AnalyticsEvent.of(*params)

/** A click event built from its parameters (the screen and the click target among them). */
fun buildTrackingEvent(vararg params: Pair<String, String>): AnalyticsEvent = AnalyticsEvent.of(*params)
