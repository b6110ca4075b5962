/*
 * Draws one legend item for each data set of the captured chart data, in the order of dataSets.
 * Visibility compares the selected label with each set's l(), the same value that
 * ChartSelectionTracker stores when a chart entry is picked.
 */
package dashboard.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import component.dataSetLegendItem
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Legend entries for the chart's data sets; while a label is selected, only the
 * entry of that data set is marked visible.
 */
internal class DataSetLegendItems(
    private val data: v9.j_2,
    private val selectedLabel: MutableState<String?>,
) : Lambda<Unit>(2), Function2<@ParameterName(name = "\$composer") Composer?, Int, Unit> {
    override fun invoke(
        `$composer`: Composer?,
        `$changed`: Int,
    ) {
        if ((`$changed` and 11) == 2 && `$composer`!!.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1970853551,
                    `$changed`,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.DailyTotalSalesScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DailyTotalSalesScreen.kt:253)",
                )
            }
            // Each element is forced non-null with !!, so a null entry in dataSets throws here.
            for (items in data.dataSets) {
                // With three sets and selectedLabel null, all three are visible. With
                // selectedLabel equal to the second set's l(), only that set is visible. A label
                // that matches no set leaves none visible.
                dataSetLegendItem(
                    dataSet = items!!,
                    modifier = null,
                    visible = getSelectedLabel(selectedLabel) == null || getSelectedLabel(selectedLabel) == items.l(),
                    `$composer` = `$composer`,
                    `$changed` = 8,
                    `$default` = 2,
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
