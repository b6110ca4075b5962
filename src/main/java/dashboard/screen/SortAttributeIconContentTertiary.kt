/*
 * Draws a column sort icon by calling sortIconFor on the held SortingState with the
 * sortingAttribute of the held columns. It keeps no state beyond these two fields, and the trace
 * events around the call are emitted only while a trace is in progress.
 */
package dashboard.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.MonthlyTrafficAcquisitionSortingAttribute
import compose.SortingState

internal class SortAttributeIconContentTertiary(
    private val sorting: SortingState<MonthlyTrafficAcquisitionSortingAttribute>,
    private val columns: MonthlyTrafficAcquisitionColumns
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val localComposer = composer
        val localChanged = changed
        // Example: changed 2 masks to 2 and a skipping composer skips the icon; changed 3 masks to
        // 3 and sortIconFor is called.
        if (localChanged and 0xB == 2 && localComposer.skipping) {
            localComposer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1181051681,
                    localChanged,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.rememberC" +
                        "olumns.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Mo" +
                        "nthlyTrafficAcquisitionScreen.kt:603)"
                )
            }
            sorting.sortIconFor(
                columns.sortingAttribute,
                null,
                localComposer,
                6,
                0b0010
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
