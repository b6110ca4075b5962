/*
 * A composable lambda that draws the sort icon for one column by asking the shared SortingState
 * for the icon that matches that column's sorting attribute. SortingHeaderCellAlt remembers it as
 * the content of its sorting inline slot.
 */
package dashboard.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.MonthlyTrafficAcquisitionSortingAttribute
import compose.SortingState
import kotlin.jvm.internal.Lambda

internal class SortingValueContent(
    private val sortingState: SortingState<MonthlyTrafficAcquisitionSortingAttribute>,
    private val columns: MonthlyTrafficAcquisitionColumns
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Skipped when the changed flags show nothing new and the composer allows skipping.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                2_076_905_214,
                changed,
                -1,
                "com.linecorp.renvizo.dashboard.presentation.screen.rememberColumns.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MonthlyTrafficAcquisitionScreen.kt:631)"
            )
        }
        // Passes null for the optional second argument and forwards the current composer with
        // fixed flags.
        sortingState.sortIconFor(columns.sortingAttribute, null, composer, 6, 2)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
