/*
 * Fills a metric's detail slot with a figure that the surface animates toward the given value.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import dashboard.compose.component.ChartMetricSummaryScope
import dashboard.compose.component.ChartMetricSummarySurfaceScope
import dashboard.viewmodel.SalesSummaryType

internal class ChartMetricSummaryContent(
    private val surface: ChartMetricSummarySurfaceScope,
    private val value: Long?,
    private val sales: SalesSummaryType,
) {
    @Composable
    operator fun invoke(
        metric: ChartMetricSummaryScope,
    ) {
        // A null value becomes 0L, so the animation always has a numeric target.
        surface.AnimatedNumericContent(
            targetState = value ?: 0L,
        ) {
            // Each animated frame passes its current value on for formatting.
            AnimatedSalesTextContent(sales)(this, it)
        }
    }
}
