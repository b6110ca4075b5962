/*
 * Fills the title slot of a metric summary card with the summary's full name, a selected state
 * read from flagState, and a click handler that reports the bound summary to onSelection. The
 * handler is a ChartMetricAltClickAction stored in the composer's remembered slot, so the same
 * instance is reused across recompositions until onSelection changes.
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
 * Title slot of the second metric summary.
 *
 * Shows the metric title with selection support.
 */
internal class ChartMetricSummaryAltContent(
    private val onSelection: (RealTimeVisitorsSummary) -> Unit,
    private val summary: RealTimeVisitorsSummary,
    private val flagState: State<Boolean>
) : Function3<ChartMetricSummary, Composer, Int, Unit> {

    override fun invoke(surface: ChartMetricSummary, composer: Composer, dirty: Int) {
        var bits = dirty
        if ((dirty and 14) == 0) {
            bits = bits or (if (composer.changed(surface)) 4 else 2)
        }

        if (((bits and 91) == 18) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1764137723, bits, -1, "com.linecorp.renvizo.dashboard.presentation.screen.Summary.<anonymous>.<anonymous>.<anonymous> (RealTimeVisitorsScreen.kt:405)")
            }

            val itemTitle = summary.getFullName(composer, 6)
            val selected = isMarkedFlag(flagState)
            // The click handler is remembered until the selection callback changes
            composer.startReplaceableGroup(-1396157648)
            // Only onSelection is compared; a different summary alone keeps the handler that was
            // built with the earlier summary.
            val callbackChanged = composer.changed(onSelection)
            var remembered = composer.rememberedValue()
            if (callbackChanged || remembered === Composer.Empty) {
                remembered = ChartMetricAltClickAction(onSelection, summary)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val clickAction = remembered as () -> Unit
            composer.endReplaceableGroup()
            // (bits shl 12) and 57344 moves the surface's change bits from mask 14 to mask 57344,
            // so Title receives them in its own position; for example, 4 becomes 16384.
            surface.Title(itemTitle, clickAction, null, selected, composer, (bits shl 12) and 57344, 4)

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
