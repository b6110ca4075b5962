/*
 * Shows the animated amount for one product performance summary. The result goes to
 * showAnimatedSummaryText, whose dataMap gets an amount from the insight through dataOf and
 * amountFor(summary), and whose render draws that amount as Text formatted by the same summary.
 */
package topsellingproducts

import androidx.compose.runtime.Composable
import app.insights.ProductPerformanceInsight
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOf
import dashboard.compose.component.ChartMetricSummary
import dashboard.compose.component.showAnimatedSummaryText
import dashboard.viewmodel.ProductPerformanceInsightSummary
import dashboard.viewmodel.amountFor
import dashboard.viewmodel.formatValue
import androidx.compose.material3.Text

internal class AltResultAmountChart(
  private val result: Result<ProductPerformanceInsight>,
  private val summary: ProductPerformanceInsightSummary,
) {

  /**
   * The with block puts chartMetricSummary in scope as the receiver, so the calls inside need a
   * ChartMetricSummary.
   */
  @Composable
  fun invoke(chartMetricSummary: ChartMetricSummary) = with(chartMetricSummary) {
    result.showAnimatedSummaryText(
      dataMap = {
        val dataIncrement = dataOf(it)
        dataIncrement.amountFor(summary)
      },
      render = {
        Text(summary.formatValue(it))
      }
    )
  }
}
