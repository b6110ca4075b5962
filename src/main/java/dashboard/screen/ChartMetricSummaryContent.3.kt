/*
 * Supplies the value part of a chart metric summary. It looks up the chosen summary's metric in
 * the visitor info and hands it to the surface's AnimatedNumericContent, with ChartValueContent
 * formatting each value.
 */
package dashboard.screen

import androidx.compose.runtime.Composer
import dashboard.compose.component.ChartMetricSummaryScope
import dashboard.compose.component.ChartMetricSummarySurface
import dashboard.metrics.RealTimeVisitorsInfo
import dashboard.viewmodel.RealTimeVisitorsSummary
import dashboard.viewmodel.getMetricValue

internal class ChartMetricSummaryValueContent(
    private val surface: ChartMetricSummarySurface,
    private val info: RealTimeVisitorsInfo,
    private val summary: RealTimeVisitorsSummary,
) : Function3<ChartMetricSummaryScope, Composer?, Int, Unit> {
    override fun invoke(
        scope: ChartMetricSummaryScope,
        composer: Composer?,
        changed: Int,
    ) {
        with(surface) {
            // The incoming scope and changed values are not forwarded; only the composer is passed
            // on.
            AnimatedNumericContent(
                metric = info.getMetricValue(summary),
                content = ChartValueContent(summary),
                composer = composer!!,
                changed = 0,
            )
        }
    }
}
