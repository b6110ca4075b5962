/*
 * Wraps the click on one column header as a () -> Unit object, so it can be passed wherever a
 * lambda is expected.
 */
package topsellingproducts

import com.linecorp.renvizo.core.model.data.dashboard.MonthlyProductPerformance
import compose.SortingState

internal class SortColumnClickAction(
    private val sortingState: SortingState<MonthlyProductPerformance.SortingAttribute>,
    private val column: PerformanceColumn,
) : () -> Unit {
    override fun invoke() {
        // Each call hands this column's attribute to the shared sorting state.
        sortingState.toggleAttribute(column.sortingAttribute)
    }
}
