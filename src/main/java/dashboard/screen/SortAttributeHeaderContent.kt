/*
 * Draws a table column header as one text: the column's title followed by an inline slot tagged
 * "sorting", where SortAttributeIconContent for the same columns and SortingState is drawn. The
 * body is skipped when the change bits allow it. Otherwise the text is built, the inline map is
 * made, and Text is called with ellipsis overflow and 2 in the position after it.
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
import style.TextOverflow
import widget.Text

internal class SortAttributeHeaderContent(
    private val columns: MonthlyTrafficAcquisitionColumns,
    private val sorting: SortingState<MonthlyTrafficAcquisitionSortingAttribute>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val localComposer = composer
        val localChanged = changed
        // Example: changed 2 masks to 2, so a skipping composer keeps its previous output; changed
        // 3 masks to 3 and the header is rebuilt.
        if (localChanged and 0xB == 2 && localComposer.skipping) {
            localComposer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    120568128,
                    localChanged,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.remember" +
                        "Columns.<anonymous>.<anonymous>.<anonymous> (MonthlyTraffi" +
                        "cAcquisitionScreen.kt:510)"
                )
            }
            // getTitle is a composable call made inside the text builder, so the builder sits in a
            // replace group that endReplaceGroup closes right after it returns; the two calls must
            // stay paired.
            localComposer.startReplaceGroup(-1099059563)
            val text = buildClipboardPayload {
                append(columns.getTitle(localComposer, 6))
                pushTag("sorting")
            }
            localComposer.endReplaceGroup()
            // The map key is the same "sorting" string pushed as a tag above, and the lambda key
            // equals the trace key used by SortAttributeIconContent.
            val inlineContent = mapOf(
                "sorting" to tableColumnHeaderInlineTextContent(
                    ComposableLambdas.rememberComposableLambda(
                        1546519169,
                        true,
                        SortAttributeIconContent(sorting, columns),
                        localComposer,
                        0x36
                    )
                )
            )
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
                TextOverflow.Ellipsis,
                false,
                2,
                0,
                inlineContent,
                null,
                null,
                null,
                localComposer,
                0,
                0xC30,
                0x757FE
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
