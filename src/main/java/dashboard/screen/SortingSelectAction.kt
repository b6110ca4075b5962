/*
 * A no-argument action that toggles one column's sorting attribute in the shared SortingState. How
 * repeated toggles change the sort order is decided inside toggleAttribute.
 */
package dashboard.screen

import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.MonthlyTrafficAcquisitionSortingAttribute
import compose.SortingState
import kotlin.jvm.internal.Lambda

internal class SortingSelectAction(
    private val sortingState: SortingState<MonthlyTrafficAcquisitionSortingAttribute>,
    private val columns: MonthlyTrafficAcquisitionColumns
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        sortingState.toggleAttribute(columns.sortingAttribute)
    }
}
