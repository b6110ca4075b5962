/*
 * Builds the total visitors card for a metric summary surface and info pair, with the
 * TotalVisitors summary fixed here and shared by both slots. The title slot receives onSelection
 * and flagState for selection, while the value slot receives the surface and info so it can read
 * and animate the number. Each slot key matches the key its slot class traces with.
 */
package dashboard.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.compose.internal.ComposableLambdas
import dashboard.compose.component.ChartMetricSummaryCard
import dashboard.compose.component.ChartMetricSummarySurface
import dashboard.metrics.RealTimeVisitorsInfo
import dashboard.viewmodel.RealTimeVisitorsSummary
import kotlin.Function4

/**
 * Content of the metric summary surface.
 *
 * Shows the total visitors metric with its title and animated value.
 */
internal class TotalVisitorsSurfaceContent(
    private val onSelection: (RealTimeVisitorsSummary) -> Unit,
    private val flagState: State<Boolean>
) : Function4<ChartMetricSummarySurface, RealTimeVisitorsInfo, Composer, Int, Unit> {

    override fun invoke(p1: ChartMetricSummarySurface, p2: RealTimeVisitorsInfo, composer: Composer, dirty: Int) {
        var bits = dirty
        if ((dirty and 14) == 0) {
            bits = bits or (if (composer.changed(p1)) 4 else 2)
        }

        // The info check tests the caller's bits under mask 112 and records 32 for changed or 16
        // for unchanged.
        if ((dirty and 112) == 0) {
            bits = bits or (if (composer.changed(p2)) 32 else 16)
        }

        // Skipping needs exactly 146 under mask 731. If either argument changed, its unchanged bit
        // (2 or 16) is missing, so the card is rebuilt.
        if (((bits and 731) == 146) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(2147375963, bits, -1, "com.linecorp.renvizo.dashboard.presentation.screen.Summary.<anonymous>.<anonymous> (RealTimeVisitorsScreen.kt:384)")
            }

            val summary = RealTimeVisitorsSummary.TotalVisitors
            val numericContent = ComposableLambdas.rememberComposableLambda(
                -1047690354,
                true,
                ChartMetricSummaryTitleContent(onSelection, summary, flagState),
                composer,
                54
            )
            val scaledBlock = ComposableLambdas.rememberComposableLambda(
                -1351547889,
                true,
                ChartMetricSummaryItem(p1, p2, summary),
                composer,
                54
            )
            // The title slot is passed first and the value slot second, followed by two null
            // arguments.
            ChartMetricSummaryCard(numericContent, scaledBlock, null, null, composer, 54, 12)

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
