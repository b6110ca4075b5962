/*
 * Builds the customer metric summary for the sales chart surface, filling its three slots from the
 * same chart data. The count slot gets ThirdMetricContent with the shared loading state, tracker
 * and navigation controller. The detail slot animates the latest customer number. The rate slot
 * shows the change in customer count. All three slots share the Customers summary type, so their
 * labels and formatting agree.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import analytics.AnalyticsTracker
import androidx.navigation.NavController
import app.insights.TotalSalesPerMonthChartData
import dashboard.compose.component.ChartMetricSummary
import dashboard.compose.component.ChartMetricSummarySurfaceScope
import dashboard.viewmodel.SalesSummaryType

internal class ChartMetricSummarySurfaceContent(
    private val isLoading: State<Boolean>,
    private val analytics: AnalyticsTracker?,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(
        surface: ChartMetricSummarySurfaceScope,
        data: TotalSalesPerMonthChartData?,
    ) {
        // This is null when the data or its latest entry is missing, and the detail slot then
        // animates toward zero.
        val customerValue = data?.latest?.customerNumber
        val sales = SalesSummaryType.Customers
        ChartMetricSummary(
            countContent = {
                ThirdMetricContent(
                    sales = sales,
                    isLoading = isLoading,
                    analytics = analytics,
                    navController = navController,
                )(this)
            },
            detailContent = {
                ChartMetricSummaryContent(
                    surface = surface,
                    value = customerValue,
                    sales = sales,
                )(this)
            },
            rateContent = { SalesRateSummaryContent(data = data)(this) },
        )
    }
}
