/*
 * Fills a metric's rate slot with the percentage-change text for the customer count, using
 * PreviousPeriod.None.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import app.insights.TotalSalesPerMonthChartData
import compose.PreviousPeriod
import compose.summaryPercentageDiffText
import dashboard.compose.component.ChartMetricSummaryScope

internal class SalesRateSummaryContent(
    private val data: TotalSalesPerMonthChartData?,
) {
    @Composable
    operator fun invoke(
        metric: ChartMetricSummaryScope,
    ) {
        // Nothing is drawn when the data or its customer count change is null.
        data?.customerCountChange?.summaryPercentageDiffText(previousPeriod = PreviousPeriod.None)
    }
}
