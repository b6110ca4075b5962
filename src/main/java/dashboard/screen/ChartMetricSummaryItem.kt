/*
 * Fills the value slot of a metric summary card. It reads the current metric value for the bound
 * summary from the captured info and passes it, with an AnimatedNumberContent slot, to the
 * captured surface's AnimatedNumericContent. The receiver p1 is never read; the surface field
 * supplied by TotalVisitorsSurfaceContent is used instead.
 */
package dashboard.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.compose.internal.ComposableLambdas
import dashboard.compose.component.ChartMetricSummary
import dashboard.metrics.RealTimeVisitorsInfo
import dashboard.viewmodel.RealTimeVisitorsSummary
import dashboard.viewmodel.getMetricValue
import dashboard.compose.component.ChartMetricSummarySurface
import kotlin.Function3

/**
 * Value slot of the metric summary that composes the animated numeric content.
 *
 * Gets the current value for the metric from the provided info and delegates to animation slot.
 */
internal class ChartMetricSummaryItem(
    private val surface: ChartMetricSummarySurface,
    private val info: RealTimeVisitorsInfo,
    private val summary: RealTimeVisitorsSummary
) : Function3<ChartMetricSummary, Composer, Int, Unit> {

    override fun invoke(p1: ChartMetricSummary, composer: Composer, p3: Int) {
        // No change check is made for p1, so skipping rests only on the caller's flags matching 16
        // under mask 81.
        if (((p3 and 81) == 16) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1351547889, p3, -1, "com.linecorp.renvizo.dashboard.presentation.screen.Summary.<anonymous>.<anonymous>.<anonymous> (RealTimeVisitorsScreen.kt:394)")
            }

            val metricValue = getMetricValue(info, summary)
            // Key 1199440476 is the one AnimatedNumberContent passes to traceEventStart.
            val numberContent = ComposableLambdas.rememberComposableLambda(
                1199440476,
                true,
                AnimatedNumberContent(summary),
                composer,
                54
            )
            surface.AnimatedNumericContent(metricValue, numberContent, composer, 48)

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
