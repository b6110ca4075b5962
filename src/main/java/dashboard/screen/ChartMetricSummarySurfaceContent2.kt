/*
 * Builds the chart metric summary for one fixed metric from a surface and visitor info.
 * ChartMetricSummaryAltContent fills the header using the held click callback and header state.
 * ChartMetricSummaryValueContent fills the content using the surface and info.
 */
package dashboard.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import dashboard.compose.component.ChartMetricSummary
import dashboard.compose.component.ChartMetricSummarySurface
import dashboard.metrics.RealTimeVisitorsInfo
import dashboard.viewmodel.RealTimeVisitorsSummary

internal class ChartMetricSummarySurfaceContent2(
    private val onSummaryClick: (RealTimeVisitorsSummary) -> Unit,
    private val headerState: State<Boolean>,
) : Function4<ChartMetricSummarySurface, RealTimeVisitorsInfo, Composer?, Int, Unit> {
    override fun invoke(
        surface: ChartMetricSummarySurface,
        info: RealTimeVisitorsInfo,
        composer: Composer?,
        changed: Int,
    ) {
        // Header and content both get this same summary, so they always describe the same metric.
        val summary = RealTimeVisitorsSummary.TotalStorefrontView

        composer!!.call { ChartMetricSummary(
            header = ChartMetricSummaryAltContent(onSummaryClick, summary, headerState),
            content = ChartMetricSummaryValueContent(surface, info, summary),
        ) }
    }
}
