/*
 * Builds the sales tile for the monthly total-sales summary as a lambda with a
 * ChartMetricSummarySurface receiver. It reads the latest GMV amount and the GMV change from the
 * nullable chart data. salesSurface only forwards its arguments to the private builder. Clicking
 * the title first tracks an analytics event keyed by the Sales type, then navigates to that type's
 * summary route.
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
import java.math.BigDecimal

/** The sales tile in the form that the total sales per month's summary calls it. */
internal fun salesSurface(isLoading: State<Boolean>, analyticsTracker: AnalyticsTracker?, navController: NavController) =
    salesSurfaceContent(isLoading, analyticsTracker, navController)

/**
 * The loading state, tracker and controller are captured once when the tile is built, and the
 * chart data is passed on each call. A null tracker drops the event but navigation still happens.
 */
private fun salesSurfaceContent(
    isLoading: State<Boolean>,
    analyticsTracker: AnalyticsTracker?,
    navController: NavController,
): @Composable ChartMetricSummarySurface.(TotalSalesPerMonthChartData?) -> Unit = { data ->
    val sales = data?.latest?.gmv?.amount
    val type = SalesSummaryType.Sales

    ChartMetricSummary(
        amount = {
            AnimatedNumericContent(
                targetState = sales ?: BigDecimal.ZERO,
            ) {
                // BigDecimal.ZERO stands in when any link of data?.latest?.gmv?.amount is null, so
                // the animation always has a target. Each frame is formatted by the Sales type.
                Text(text = type.formatSummaryValue(it))
            }
        },
        change = {
            data?.gmvChange?.let {
                // The change is labelled as relative to the previous month. A null gmvChange
                // leaves the change slot empty.
                summaryPercentageDiffText(
                    diff = it,
                    previousPeriod = PreviousPeriod.FromPreviousMonth,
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
