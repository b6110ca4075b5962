/*
 * Draws the sort indicator for one column by asking the shared SortingState to render its SortIcon
 * for that column's sorting attribute.
 */
package topsellingproducts

import androidx.compose.runtime.Composable
import com.linecorp.renvizo.core.model.data.dashboard.MonthlyProductPerformance
import compose.SortingState

internal class SecondSortColumnIconContent(
    private val sortingState: SortingState<MonthlyProductPerformance.SortingAttribute>,
    private val column: PerformanceColumn,
) {
    @Composable
    operator fun invoke() {
        sortingState.SortIcon(
            attribute = column.sortingAttribute,
        )
    }
}
