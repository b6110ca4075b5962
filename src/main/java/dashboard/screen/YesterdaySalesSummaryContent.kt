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
 * Composable content function for the "Yesterday Sales" summary.
 *
 * This composable displays yesterday's total sales amount. Clicking the title
 * tracks the click and opens the summary detail for yesterday's sales.
 *
 * @property tracker Analytics tracker for click events, may be null
 * @property navController Navigation controller used to open the summary detail
 * @property loadingState State that tells whether the title is shown as loading
 */
internal class YesterdaySalesSummaryContent(
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
    private val loadingState: State<Boolean>,
) : @Composable (ChartMetricSummarySurface, HourlyRevenueData?) -> Unit {
    /**
     * Because this class implements a receiver function type, the surface receiver arrives as the
     * first parameter.
     */
    @Composable
    override fun invoke(
        summaryData: ChartMetricSummarySurface,
        todayData: HourlyRevenueData?,
    ) {
        // This is read directly from the data's total amount rather than summed from paid points.
        // A null amount falls back to zero in the value slot.
        val totalAmount: BigDecimal? = todayData?.total?.amount
        val summary = DailyTotalSalesSummary.YesterdaySales

        // No comparison slot is passed, so this summary shows no change against an earlier period.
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
                    value = totalAmount ?: BigDecimal.ZERO,
                    pattern = DailySalesComposables.averageAmountContent,
                )
            },
        )
    }
}
