/*
 * Draws one legend item per chart data set, but only when the secondary performance result holds
 * data with activity; the selected event name decides which items are enabled.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import dashboard.compose.component.ChartFrameScope
import dashboard.compose.component.dataSetLegendItem
import dashboard.metrics.RealTimeShopPerformance

private class ChartContent(
    private val result: State<Result<RealTimeShopPerformance>>,
    private val selectedEvent: MutableState<String?>,
) {
    @Composable
    fun ChartFrameScope<BarLineScatterCandleBubbleData<*>>.renderChartFrame() {
        // Nothing is drawn when getOrNull gives null or hasNoActivity is true.
        result.getSecondaryResult().getOrNull()?.takeUnless { it.hasNoActivity() }?.let {
            chartData.getOrNull()?.dataSets?.forEach { dataSet ->
                dataSetLegendItem(
                    dataSet = dataSet,
                    isEnabled = selectedEvent.getStringState().let {
                        // With no selection every item is enabled; with selection "x", only the
                        // data set labelled "x" is.
                        it == null || it == dataSet.label
                    }
                )
            }
        }
    }
}
