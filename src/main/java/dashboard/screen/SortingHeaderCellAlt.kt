/*
 * Draws the header of a sortable monthly traffic acquisition column as one Text: the column's full
 * name followed by an inline slot keyed sorting. It differs from SortingHeaderCell only in the
 * slot's content, which is a remembered SortingValueContent. That content gets the same sorting
 * state and column, so it draws the sort icon for this column's attribute.
 */
package dashboard.screen

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.buildAnnotatedString
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.MonthlyTrafficAcquisitionSortingAttribute
import compose.SortingState
import kotlin.jvm.internal.Lambda
import material.Text
import table.tableColumnHeaderInlineTextContent

internal class SortingHeaderCellAlt(
    private val columns: MonthlyTrafficAcquisitionColumns,
    private val sortingState: SortingState<MonthlyTrafficAcquisitionSortingAttribute>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Skips the whole header when the changed flags show no new input and the composer is
        // skipping. Returning early also avoids the trace calls.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                267_493_820,
                changed,
                -1,
                "com.linecorp.renvizo.dashboard.presentation.screen.rememberColumns.<anonymous>.<anonymous>.<anonymous> (MonthlyTrafficAcquisitionScreen.kt:624)"
            )
        }
        // The key passed to appendInlineContent and the key in the inlineContent map must both be
        // sorting for the icon content to fill the placeholder.
        Text(
            buildAnnotatedString {
                // getFullName takes the current composer, so the name is read during composition.
                append(columns.getFullName(composer, 6))
                // Placeholder replaced by the sort icon from inlineContent
                appendInlineContent("sorting")
            },
            inlineContent = mapOf(
                "sorting" to
                    tableColumnHeaderInlineTextContent(
                        composer.call { rememberComposableLambda(
                            2_076_905_214,
                            true,
                            SortingValueContent(
                                sortingState,
                                columns
                            )
                        ) }
                    )
            )
        )
        // Closes the trace section opened above, again only while tracing.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
