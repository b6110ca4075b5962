/*
 * Draws the header of a sortable monthly traffic acquisition column as one Text: the column's full
 * name followed by an inline slot keyed sorting. The slot is filled by a remembered composable
 * lambda built from SortAttributeIconContentTertiary, which gets the same sorting state and
 * column. As a result, the header text and its icon both read one shared SortingState.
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

internal class SortingHeaderCell(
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
                1_304_504_221,
                changed,
                -1,
                "com.linecorp.renvizo.dashboard.presentation.screen.rememberColumns.<anonymous>.<anonymous>.<anonymous> (MonthlyTrafficAcquisitionScreen.kt:596)"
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
                            -1_181_051_681,
                            true,
                            SortAttributeIconContentTertiary(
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
