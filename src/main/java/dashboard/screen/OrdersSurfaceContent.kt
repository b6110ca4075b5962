/*
 * Builds the orders tile for the monthly total-sales summary as a lambda with a
 * ChartMetricSummarySurface receiver. The lambda takes nullable chart data and fills the amount,
 * change and metric slots of ChartMetricSummary. ordersSurface only forwards its arguments to the
 * private builder. Clicking the title first tracks an analytics event keyed by the Orders type,
 * then navigates to that type's summary route.
 */
package dashboard.screen

import analytics.AnalyticsTracker
import analytics.createEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import dashboard.compose.component.ChartMetricSummary
import dashboard.compose.component.ChartMetricSummarySurface
import app.insights.TotalSalesPerMonthChartData
import compose.PreviousPeriod
import compose.summaryPercentageDiffText
import androidx.compose.material3.Text
import dashboard.viewmodel.SalesSummaryType
import dashboard.viewmodel.formatSummaryValue

/** The orders tile in the form that the total sales per month's summary calls it. */
internal fun ordersSurface(isLoading: State<Boolean>, analyticsTracker: AnalyticsTracker?, navController: NavController) =
    ordersSurfaceContent(isLoading, analyticsTracker, navController)

/**
 * Returns a lambda instead of drawing at once. The loading state, tracker and controller are
 * captured when the tile is built, while chart data comes in on each call. A null tracker skips
 * the event but still navigates.
 */
private fun ordersSurfaceContent(
    isLoading: State<Boolean>,
    analyticsTracker: AnalyticsTracker?,
    navController: NavController,
): @Composable ChartMetricSummarySurface.(TotalSalesPerMonthChartData?) -> Unit = { data ->
    val orderCount = data?.latest?.orderNumber
    val type = SalesSummaryType.Orders

    ChartMetricSummary(
        amount = {
            AnimatedNumericContent(
                targetState = orderCount ?: 0L,
            ) {
                // The animated value starts from 0L when data, latest or orderNumber is null, and
                // each frame is formatted by the Orders type.
                Text(text = type.formatSummaryValue(it))
            }
        },
        change = {
            data?.orderCountChange?.let {
                // Orders use PreviousPeriod.None, while the sales tile uses FromPreviousMonth. A
                // null orderCountChange leaves the change slot empty.
                summaryPercentageDiffText(
                    diff = it,
                    previousPeriod = PreviousPeriod.None,
                )
            }
        },
        metric = {
            Title(
                title = type.title,
                onClick = {
                    analyticsTracker?.track(
                        event = createEvent("myshop-dashboard-total_sales_per_month", type.trackingKey),
                    )
                    navController.navigate(TotalSalesRoute.SummaryRoute(type).route)
                },
                isLoading = isLoadingState(isLoading),
            )
        },
    )
}
