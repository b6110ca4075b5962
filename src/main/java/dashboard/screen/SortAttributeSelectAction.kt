/*
 * Invoking it calls toggleAttribute on the held SortingState with the columns' sortingAttribute
 * and returns whatever that call returns.
 */
package dashboard.screen

import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.MonthlyTrafficAcquisitionSortingAttribute
import compose.SortingState

internal class SortAttributeSelectAction(
    private val sorting: SortingState<MonthlyTrafficAcquisitionSortingAttribute>,
    private val columns: MonthlyTrafficAcquisitionColumns
) : () -> Unit {
    override operator fun invoke() = sorting.toggleAttribute(columns.sortingAttribute)
}
