/*
 * Draws a clickable sort icon for one entry. IconButton gets a new SortColumnClickAction built
 * from the held callback and entry, plus TrafficScreenComposables.sortIcon. That action, when
 * invoked, calls onSortColumnClick with this entry.
 */
package dashboard.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import dashboard.metrics.TrafficAcquisitionEntry
import widget.IconButton

internal class SortHeaderIconContent(
    private val onSortColumnClick: (TrafficAcquisitionEntry) -> Unit,
    private val entry: TrafficAcquisitionEntry
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val localComposer = composer
        val localChanged = changed
        // Example: changed 2 masks to 2 and a skipping composer skips the button; changed 3 masks
        // to 3, so the button and a new action are built.
        if (localChanged and 0xB == 2 && localComposer.skipping) {
            localComposer.skipToGroupEnd()
        } else {
            // The trace key matches the key SortHeaderContent passes to rememberComposableLambda
            // for this lambda.
            if (isTraceInProgress()) {
                traceEventStart(
                    1001852373,
                    localChanged,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.remember" +
                        "Columns.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Mo" +
                        "nthlyTrafficAcquisitionScreen.kt:488)"
                )
            }
            // the last argument flags the parameters left at their defaults
            IconButton(
                SortColumnClickAction(onSortColumnClick, entry),
                null,
                false,
                null,
                TrafficScreenComposables.sortIcon,
                localComposer,
                0x6000,
                0b1110
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
