/*
 * Draws the title row for one product performance summary. The title is clickable only once the
 * result has loaded. A click first records an analytics event and then opens the bottom sheet for
 * this summary.
 */
package topsellingproducts

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.insights.ProductPerformanceInsight
import com.linecorp.renvizo.core.common.result.Result
import dashboard.compose.component.ChartMetricSummary
import dashboard.viewmodel.ProductPerformanceInsightSummary

internal class AltTopProductsSummaryChart(
  private val summary: ProductPerformanceInsightSummary,
  private val result: Result<ProductPerformanceInsight>,
  private val tracker: AnalyticsTracker?,
  private val navController: NavController,
) {

  @Composable
  fun invoke(chartMetricSummary: ChartMetricSummary) = with(chartMetricSummary) {
    // isEnabled is false while the result is anything other than Result.Success. When tracker is
    // null, no event is recorded, but the click still navigates. The route comes from the summary
    // itself, so each summary opens its own sheet.
    Title(
      title = summary.fullName,
      isEnabled = result is Result.Success,
      action = {
        tracker?.track(
          AnalyticsEvent.create(
            screen = "myshop-dashboard-product_insights",
            source = summary.clickInfo
          )
        )
        navController.navigate(
          TopSellingRoute.InsightRoute.SummaryBottomSheet(summary).route
        )
      },
    )
  }
}
