package dashboard.screen

import analytics.AnalyticsTracker
import analytics.clickEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.insights.HourlyRevenueData
import app.insights.sumAmounts
import compose.PreviousPeriod
import compose.summaryPercentageDiffText
import dashboard.compose.component.ChartMetricSummary
import dashboard.compose.component.ChartMetricSummarySurface
import dashboard.viewmodel.DailyTotalSalesSummary
import java.math.BigDecimal

/**
 * Composable content for displaying today's sales summary.
 *
 * This composable shows today's total sales amount and, when available, the
 * change ratio compared to the previous day. Clicking the title tracks the
 * click and opens the summary detail for today's sales.
 *
 * @param tracker Analytics tracker for click events, may be null
 * @param navController Navigation controller used to open the summary detail
 * @param loadingState State that tells whether the title is shown as loading
 */
internal class TodaySalesSummaryContent(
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
        val summary = DailyTotalSalesSummary.TodaySales
        // This is the sum of today's paid points. It stays null when the data, today's entry or
        // its paid points are missing, and the value slot then shows zero.
        val totalAmount: BigDecimal? =
            todayData
                ?.today
                ?.paidPoints
                ?.sumAmounts()

        // The tracking call is skipped when no tracker is given, but navigation to the detail
        // still happens on every click.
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
                    pattern = DailySalesComposables.totalAmountContent,
                )
            },
            comparison = {
                val changeRatio = todayData?.changeRatio()
                if (changeRatio != null) {
                    // This is drawn only for a non-null ratio. Otherwise the comparison slot emits
                    // nothing.
                    summaryPercentageDiffText(changeRatio, PreviousPeriod.FromPreviousDay)
                }
            },
        )
    }
}
