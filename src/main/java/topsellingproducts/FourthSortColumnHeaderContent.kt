/*
 * Renders one column header as a single Text: the column's full name, then an inline slot that
 * tableColumnHeaderInlineTextContent fills with the column's sort icon.
 */
package topsellingproducts

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.buildAnnotatedString
import com.linecorp.renvizo.core.model.data.dashboard.MonthlyProductPerformance
import compose.SortingState
import dashboard.compose.component.tableColumnHeaderInlineTextContent
import androidx.compose.material.Text

internal class FourthSortColumnHeaderContent(
    private val column: PerformanceColumn,
    private val sortingState: SortingState<MonthlyProductPerformance.SortingAttribute>,
) {
    // Column title followed by the sort icon as inline content.
    @Composable
    operator fun invoke() {
        Text(
            text = buildAnnotatedString {
                append(column.fullName())
                // This id must match the "sorting" key in the inlineContent map below, or the icon
                // is not placed here.
                appendInlineContent("sorting")
            },
            inlineContent = mapOf(
                "sorting" to tableColumnHeaderInlineTextContent {
                    // A fresh icon object is built each time the slot composes; it keeps no state
                    // of its own, so this costs nothing extra.
                    FourthSortColumnIconContent(sortingState, column)()
                }
            )
        )
    }
}
