package tracking

/** An event of a screen: what was done there and its parameters. */
fun trackingEvent(screen: String, action: String, vararg params: Pair<String, String>) =
    AnalyticsEvent.of(screen, action, *params)

/** A click event given by its parameters (the screen and the click target among them). */
fun clickEventOf(vararg params: Pair<String, String>) = AnalyticsEvent.of(*params)
