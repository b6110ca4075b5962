/*
 * Draws the source column's cell for one data row by handing the row's index and entry to the
 * column's cell composable. It serves as the content of the first TableCellWrapper in
 * EntrySourceRowContent, and cellScope is not read.
 */
package dashboard.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import c0.d_2
import kotlin.jvm.internal.Lambda
import dashboard.metrics.RealTimeVisitorsByEntrySourceListing
import dashboard.compose.component.TableColumn

/** Renders the source column's cell for one entry. */
internal class TableCellSourceValue(
    private val column: TableColumn<RealTimeVisitorsByEntrySourceListing.Entry2>,
    private val index: Int,
    private val entry: RealTimeVisitorsByEntrySourceListing.Entry2,
) : Lambda<Unit>(3), (d_2, Composer, Int) -> Unit {
    override fun invoke(cellScope: d_2, composer: Composer, changed: Int) {
        // Skipped when the flags show nothing changed and the composer allows skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    780319934,
                    changed,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.RealTimeVisitorsByEntrySourceScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RealTimeVisitorsByEntrySourceScreen.kt:373)"
                )
            }
            // The last argument combines Entry2's $stable marker, shifted left by 3, with fixed
            // flag bits, and tells cell how stable the entry argument is. If the type of entry
            // changes, this value must follow it.
            column.cell(
                index,
                entry,
                composer,
                RealTimeVisitorsByEntrySourceListing.Entry2.`$stable` shl 3 or 0x180
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
