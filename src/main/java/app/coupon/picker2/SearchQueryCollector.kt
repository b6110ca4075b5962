/*
 * Suspending collector for search query strings that logs a search event labelled with the view
 * model's label.
 */
package app.coupon.picker2

import analytics.AnalyticsTracker
import analytics.trackSearch

private class SearchQueryCollector(
    private val tracker: AnalyticsTracker?,
    private val viewModel: DiscountSelectionViewModel,
) : suspend (String) -> Unit {

    override suspend fun invoke(query: String) {
        // The query text itself is not sent, and nothing is tracked without a tracker.
        if (tracker != null) tracker.trackSearch(
            value = viewModel.label,
            eventProperties = "search"
        )
    }
}
