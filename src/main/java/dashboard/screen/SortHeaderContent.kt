/*
 * Draws a table cell for one traffic acquisition entry: the full name of the entry's
 * trafficSource, two spaces, then an inline slot tagged "sorting" holding SortHeaderIconContent,
 * which is given onSortColumnClick and the same entry. It follows the column header classes in
 * order: skip check, replace group around the text builder, inline map, then one Text call with
 * ellipsis overflow. It uses tableCellInlineTextContent where those classes use
 * tableColumnHeaderInlineTextContent.
 */
package dashboard.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.compose.internal.ComposableLambdas
import app.dashboard.data.getFullName
import compose.dashboard.component.tableCellInlineTextContent
import inlinetext.pushTag
import dashboard.metrics.TrafficAcquisitionEntry
import richtext.buildClipboardPayload
import style.TextOverflow
import widget.Text

internal class SortHeaderContent(
    private val entry: TrafficAcquisitionEntry,
    private val onSortColumnClick: (TrafficAcquisitionEntry) -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val localComposer = composer
        val localChanged = changed
        // Example: changed 2 masks to 2, so a skipping composer keeps the old cell; changed 3
        // masks to 3 and the cell is rebuilt.
        if (localChanged and 0xB == 2 && localComposer.skipping) {
            localComposer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -177641966,
                    localChanged,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.remember" +
                        "Columns.<anonymous>.<anonymous>.<anonymous> (MonthlyTraffic" +
                        "AcquisitionScreen.kt:479)"
                )
            }
            // getFullName is a composable call made inside the builder, so the builder sits in a
            // replace group that endReplaceGroup closes straight after it.
            localComposer.startReplaceGroup(-1099061057)
            val text = buildClipboardPayload {
                append(entry.trafficSource.getFullName(localComposer, 0))
                // The two spaces put a gap between the source name and the tagged slot that
                // follows.
                append("  ")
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
                TextOverflow.Ellipsis,
                false,
                0,
                0,
                mapOf(
                    "sorting" to tableCellInlineTextContent(
                        ComposableLambdas.rememberComposableLambda(
                            1001852373,
                            true,
                            SortHeaderIconContent(
                                onSortColumnClick,
                                entry
                            ),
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
                0x30,
                0x777FE
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
