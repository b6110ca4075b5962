/*
 * Draws the legend row under the sales chart frame, with one entry per data set, highlighted
 * against the shared selected label.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.insights.TotalSalesPerMonthChartData
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import dashboard.compose.component.ChartFrameScope
import dashboard.compose.component.chartLegendsRow

internal class ChartFrameContent(
    private val state: State<Result<v9.j_2>>,
    private val selected: MutableState<String?>,
) {
    @Composable
    operator fun invoke(
        it: ChartFrameScope<TotalSalesPerMonthChartData>,
    ) {
        val chartData = state.value.getOrNull()
        // Legends appear only when the legend data has loaded and the frame's own result has
        // loaded and is not all empty; otherwise the row is left out.
        if (chartData != null && it.result.getOrNull()?.allEmpty() == false) {
            chartLegendsRow {
                DataSetListContent(chartData, selected)()
            }
        }
    }
}
