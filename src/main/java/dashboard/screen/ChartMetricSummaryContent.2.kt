/*
 * Fills a metric summary card's title slot with the summary's full name, a selected flag from
 * flagState and a remembered ChartMetricClickAction that passes the bound summary to onSelection.
 * TotalVisitorsSurfaceContent builds it with the TotalVisitors summary under key -1047690354,
 * which this class also uses for tracing.
 */
package dashboard.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import dashboard.compose.component.ChartMetricSummary
import dashboard.viewmodel.RealTimeVisitorsSummary
import kotlin.Function3

/**
 * Title slot of the metric summary.
 *
 * Shows the metric title and wires click selection.
 */
internal class ChartMetricSummaryTitleContent(
    private val onSelection: (RealTimeVisitorsSummary) -> Unit,
    private val summary: RealTimeVisitorsSummary,
    private val flagState: State<Boolean>
) : Function3<ChartMetricSummary, Composer, Int, Unit> {

    override fun invoke(surface: ChartMetricSummary, composer: Composer, dirty: Int) {
        var bits = dirty
        // If the caller did not settle whether surface changed, the composer decides: 4 for
        // changed, 2 for unchanged.
        if ((dirty and 14) == 0) {
            bits = bits or (if (composer.changed(surface)) 4 else 2)
        }

        if (((bits and 91) == 18) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1047690354, bits, -1, "com.linecorp.renvizo.dashboard.presentation.screen.Summary.<anonymous>.<anonymous>.<anonymous> (RealTimeVisitorsScreen.kt:387)")
            }

            val itemTitle = summary.getFullName(composer, 6)
            val selected = isMarkedFlag(flagState)
            // The click handler is remembered until the selection callback changes
            composer.startReplaceableGroup(-1396158308)
            // The handler is rebuilt only when onSelection differs from the last call or nothing
            // is stored yet; summary is not compared.
            val callbackChanged = composer.changed(onSelection)
            var remembered = composer.rememberedValue()
            if (callbackChanged || remembered === Composer.Empty) {
                remembered = ChartMetricClickAction(onSelection, summary)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val clickAction = remembered as () -> Unit
            composer.endReplaceableGroup()
            // Shifting bits left by 12 and masking with 57344 hands the surface's change state to
            // Title; for example, 2 becomes 8192.
            surface.Title(itemTitle, clickAction, null, selected, composer, (bits shl 12) and 57344, 4)

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
