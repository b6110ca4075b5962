package announcement2

import analytics.AnalyticsEvent

/** A category's event with its parameters, as the announcement dialog tracks it. */
internal fun AnalyticsEvent.Companion.create(eventCategory: String, eventName: String, vararg params: Pair<String, String>) =
    AnalyticsEvent(eventCategory, eventName, params.toMap())
