/*
 * Reacts to chart taps: it stores the tapped data set's label as the selected event, or null when
 * nothing is selected, and logs which case happened with the timeframe state.
 */
package dashboard.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import analytics.AnalyticsTracker

private class ChartSelectionHandler(
    private val selectedEvent: MutableState<String?>,
    private val analytics: AnalyticsTracker,
    private val timeframe: State<RealTimeDataTimeframe?>,
) {
    fun onChartSelected(selection: Triple<Entry, Highlight, IBarLineScatterCandleBubbleDataSet<*>>?) {
        // The entry and highlight are ignored; only the data set matters.
        val selectedDataSet = selection?.third
        selectedEvent.setStringState(selectedDataSet?.label)

        // A data set with a null label still writes null, yet logs "click_chart_total_events",
        // because this tests the data set, not its label.
        if (selectedDataSet != null) {
            analytics.trackEvent(
                timeframe, "click_chart_total_events"
            )
        } else {
            analytics.trackEvent(
                timeframe, "click_chart_unselect"
            )
        }
    }
}
