/*
 * Emits one legend item per data set, with summary sets first, each marked against the shared
 * selected label.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import dashboard.compose.component.dataSetLegendItem

internal class DataSetListContent(
    private val chartData: v9.j_2,
    private val selected: MutableState<String?>,
) {
    @Composable
    operator fun invoke() {
        chartData.dataSets.sortedWith(DataSetComparator()).forEach { ds ->
            val isSelected = selected.value == null || selected.value == ds.label
            dataSetLegendItem(ds, isSelected = isSelected)
        }
    }
}
