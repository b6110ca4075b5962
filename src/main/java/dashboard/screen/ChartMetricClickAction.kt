package dashboard.screen

import dashboard.viewmodel.RealTimeVisitorsSummary

/**
 * Click handler closure for a metric summary item.
 *
 * Forwards taps to the selection callback with the bound summary.
 */
internal class ChartMetricClickAction(
    private val onSelection: (RealTimeVisitorsSummary) -> Unit,
    private val summary: RealTimeVisitorsSummary
) : () -> Unit {

    /**
     * Binding the summary here lets a remembered handler report the same item on every tap.
     */
    override fun invoke() {
        onSelection(summary)
    }
}
