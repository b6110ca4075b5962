package tracking

/** The filter tags picked in a listing, as an event's parameter: "filter" to their names, comma-separated. */
fun app.ui.state.FilterTagSelectionState<*>.param(): Pair<String, String> =
    "filter" to items.filter { it.selected }.joinToString(",") { it.tag.toString().lowercase() }
