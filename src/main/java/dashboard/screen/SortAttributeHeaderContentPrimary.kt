/*
 * Draws a column header the same way as SortAttributeHeaderContent: the column title, a "sorting"
 * tag, and an inline map whose "sorting" entry wraps SortAttributeIconContentPrimary for the same
 * columns and SortingState. The Text call differs: it passes 0 where that class passes
 * TextOverflow.Ellipsis and 2, and 0 in place of its 0xC30. The skip check, replace group and
 * trace pairing follow the same order.
 */
package dashboard.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.compose.internal.ComposableLambdas
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.MonthlyTrafficAcquisitionSortingAttribute
import compose.dashboard.component.tableColumnHeaderInlineTextContent
import inlinetext.pushTag
import richtext.buildClipboardPayload
import compose.SortingState
import widget.Text

internal class SortAttributeHeaderContentPrimary(
    private val columns: MonthlyTrafficAcquisitionColumns,
    private val sorting: SortingState<MonthlyTrafficAcquisitionSortingAttribute>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val localComposer = composer
        val localChanged = changed
        // Example: changed 2 masks to 2 and a skipping composer skips the header; changed 6 masks
        // to 2 as well, while changed 3 masks to 3 and the header is rebuilt.
        if (localChanged and 0xB == 2 && localComposer.skipping) {
            localComposer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -916442273,
                    localChanged,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.rememberC" +
                        "olumns.<anonymous>.<anonymous>.<anonymous> (MonthlyTraffic" +
                        "AcquisitionScreen.kt:540)"
                )
            }
            // The replace group encloses the builder because getTitle is a composable call;
            // endReplaceGroup must follow before Text is called.
            localComposer.startReplaceGroup(-1099058176)
            val text = buildClipboardPayload {
                append(columns.getTitle(localComposer, 6))
                pushTag("sorting")
            }
            localComposer.endReplaceGroup()
            // the last argument flags the parameters left at their defaults
            Text(
                text,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                mapOf(
                    "sorting" to tableColumnHeaderInlineTextContent(
                        ComposableLambdas.rememberComposableLambda(
                            892969121,
                            true,
                            SortAttributeIconContentPrimary(sorting, columns),
                            localComposer,
                            0x36
                        )
                    )
                ),
                null,
                null,
                null,
                localComposer,
                0,
                0,
                0x77FFE
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
