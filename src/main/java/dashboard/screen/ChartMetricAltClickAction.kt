package dashboard.screen

import dashboard.viewmodel.RealTimeVisitorsSummary

/**
 * Click handler closure for the second metric summary item.
 *
 * Forwards taps to the selection callback with the bound summary.
 */
internal class ChartMetricAltClickAction(
    private val onSelection: (RealTimeVisitorsSummary) -> Unit,
    private val summary: RealTimeVisitorsSummary
) : () -> Unit {

    /**
     * The bound summary is sent on every tap, so a remembered handler keeps its target.
     */
    override fun invoke() {
        onSelection(summary)
    }
}
