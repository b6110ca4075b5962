/*
 * Flow collector that logs each emitted pair of sort order and attribute as a "click_col_sort"
 * event. The screen value comes from getTopSellingTab(), and the column comes from the attribute
 * through PerformanceColumn. DashboardEventBuilder.trackSorting builds the event, which is then
 * sent to the tracker.
 */
package topsellingproducts

import app.analytics.AnalyticsTracker
import app.dashboard.tracking.DashboardEventBuilder
import app.dashboard.tracking.toTrackingScreenValue
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.model.data.dashboard.MonthlyProductPerformance
import kotlinx.coroutines.flow.FlowCollector

private class SortClickLogger(
    private val tracker: AnalyticsTracker?,
) : FlowCollector<Pair<SortingOrder, MonthlyProductPerformance.SortingAttribute?>> {
    override suspend fun emit(value: Pair<SortingOrder, MonthlyProductPerformance.SortingAttribute?>) {
        val (order, attribute) = value

        // With a null tracker, each emission is still collected but dropped, and no event is
        // built.
        if (tracker != null) {
            val eventPrerequisites = getTopSellingTab().toTrackingScreenValue()

            // A null attribute skips the lookup and passes null to toTrackingValue.
            val sortingAttributeColumn = attribute?.let { PerformanceColumn.findBySortingAttribute(it) }

            val clickColSortEvent =
                DashboardEventBuilder.trackSorting(
                    eventPrerequisites = eventPrerequisites,
                    objectId = "click_col_sort",
                    desc = order,
                    sort = PerformanceColumn.toTrackingValue(sortingAttributeColumn),
                )

            tracker.track(clickColSortEvent)
        }
    }
}
