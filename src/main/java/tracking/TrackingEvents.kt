package tracking

/** An event of a screen: what was done there and its parameters. */
fun trackingEvent(screen: String, action: String, vararg params: Pair<String, String>) =
    AnalyticsEvent.of(screen, action, *params)

/** The filter tags picked in a listing, as an event's parameter: "filter" to their names, comma-separated. */
fun app.ui.state.FilterTagSelectionState<*>.param(): Pair<String, String> =
    "filter" to items.filter { it.selected }.joinToString(",") { it.tag.toString().lowercase() }
