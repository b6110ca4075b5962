package app.dashboard.tracking

import analytics.AnalyticsEvent
import analytics.AnalyticsEvent as TrackingEvent
import app.insights.ReportType
import com.linecorp.renvizo.core.common.SortingOrder

/**
 * Builders for events whose parameters are assembled at runtime.
 *
 * - [trackOrdering]: joins the ordering list (each item mapped via
 *   [OrderingLabelMapper]) plus optional extras.
 * - [trackSorting]: composes sortOrder + extras + optional sortBy.
 */

fun trackOrdering(
    screen: String,
    target: String,
    ordering: List<ReportType>,
    vararg others: Pair<String, String>,
): TrackingEvent =
    AnalyticsEvent.create(
        screen,
        target,
        "ordering" to ordering.joinToString(",", transform = OrderingLabelMapper::invoke),
        *others,
    )

fun trackSorting(
    screen: String,
    target: String,
    sortOrder: SortingOrder,
    sortBy: String? = null,
    vararg others: Pair<String, String>,
): TrackingEvent {
    // The event params keep this order: sortOrder first, then the extras in call order, then
    // sortBy last.
    val params =
        buildList<Pair<String, String>> {
            add("sortOrder" to sortOrder.trackingValue)
            addAll(others)
            val sb = sortBy
            // A null sortBy adds no key at all, rather than an empty value.
            if (sb != null) add("sortBy" to sb)
        }
    return AnalyticsEvent.create(screen, target, *params.toTypedArray())
}
