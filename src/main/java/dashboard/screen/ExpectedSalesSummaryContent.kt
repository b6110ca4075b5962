package dashboard.screen

import analytics.AnalyticsTracker
import analytics.clickEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.insights.HourlyRevenueData
import dashboard.compose.component.ChartMetricSummary
import dashboard.compose.component.ChartMetricSummarySurface
import dashboard.viewmodel.DailyTotalSalesSummary
import java.math.BigDecimal

/**
 * Composable content for displaying the expected sales summary.
 *
 * This composable shows today's pending amount as the expected sales. Clicking
 * the title tracks the click and opens the summary detail for expected sales.
 *
 * @param tracker Analytics tracker for click events, may be null
 * @param navController Navigation controller used to open the summary detail
 * @param loadingState State that tells whether the title is shown as loading
 */
internal class ExpectedSalesSummaryContent(
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
    private val loadingState: State<Boolean>,
) : @Composable (ChartMetricSummarySurface, HourlyRevenueData?) -> Unit {
    @Composable
    override fun invoke(
        summaryData: ChartMetricSummarySurface,
        data: HourlyRevenueData?,
    ) {
        // This is today's pending amount. It is null when the data, today's entry or the pending
        // amount is missing, and zero is then shown.
        val decimal: BigDecimal? = data?.today?.pendingAmount?.amount
        // The click handler captures this entry, so both the tracking event and the detail route
        // use the expected-sales summary.
        val summary = DailyTotalSalesSummary.ExpectedSales
        // Only the title and value slots are filled, so no comparison is shown.
        ChartMetricSummary(
            title = {
                Title(
                    text = summary.title(),
                    onClick = {
                        tracker?.track(clickEvent("myshop-dashboard-daily_total_sales", summary.trackingEvent))
                        navController.navigate(DailyTotalSalesDestination.SummaryDetail(summary).route)
                    },
                    loading = isLoading(loadingState),
                )
            },
            value = {
                summaryData.AnimatedNumericContent(
                    value = decimal ?: BigDecimal.ZERO,
                    pattern = DailySalesComposables.percentAmountContent,
                )
            },
        )
    }
}
