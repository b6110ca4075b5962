/*
 * Row click handler that hides the tooltip and logs "click_row_product". It then navigates to the
 * insight main route for the tapped product's id and the current selected item, with
 * PopUpToRootOptions.
 */
package topsellingproducts

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.analytics.AnalyticsTracker
import datetime.TrafficSourceItem
import com.linecorp.renvizo.core.model.data.dashboard.MonthlyProductPerformance

private class ProductRowClickHandler(
    private val navController: NavController,
    private val tooltipVisible: MutableState<Boolean>,
    private val tracker: AnalyticsTracker,
    private val selectedItem: State<TrafficSourceItem>,
) : Function1<MonthlyProductPerformance, Unit> {
    override fun invoke(p1: MonthlyProductPerformance) {
        tooltipVisible.setTooltipVisibleState(false)
        trackEvent(tracker, "click_row_product")
        // The selected item is read when the row is tapped, so the route carries the value at that
        // moment, not the value when the handler was built.
        navController.navigate(
            TopSellingRoute.InsightRoute.MainRoute(
                productId = p1.id,
                asTrafficSourceItem = getScrollSignalState(selectedItem),
            ).route,
            PopUpToRootOptions,
        )
    }
}
