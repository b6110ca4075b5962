/*
 * Builds the legend for the visitor chart frame. It emits one seriesLegendItem per chart series
 * and marks each entry selected or not from the name the user picked on the chart.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.data
import dashboard.metrics.RealTimeVisitorsInfo
import v9.j_2

/**
 * Nothing is emitted when the result has no data or hasNoUserVisits is true. A null selectedName
 * marks every entry as selected. A value of "A" marks only the series whose l() equals "A".
 */
@Composable
private fun ChartFrameContent(
    result: State<Result<RealTimeVisitorsInfo?>>,
    selectedName: MutableState<String?>,
): @Composable ChartFrameScope<j_2>.() -> Unit =
    {
        result.value.data
            ?.takeIf { it.hasNoUserVisits.not() }
            ?.let { chartDataResult.data }
            ?.j() // Data sets of the chart
            ?.forEach { series ->
                seriesLegendItem(
                    entry = series,
                    isSelected = selectedName.value == null ||
                        selectedName.value == series.l(),
                )
            }
    }
