package app.ids.zw

import analytics.AnalyticsEvent

/** An analytics event of a screen's target with its properties, under the names the print request gives them. */
internal fun AnalyticsEvent.Companion.create(screen: String, target: String, props: Array<Pair<String, String>>) =
    AnalyticsEvent.of(screen, target, *props)
