/*
 * Shows the summary's description as a single text inside a column. The column scope parameter is
 * not used.
 */
package dashboard.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import dashboard.viewmodel.SalesPerMonthSummary
import androidx.compose.material3.Text

internal class SheetValueText(
    private val summary: SalesPerMonthSummary,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope) {
        Text(summary.description())
    }
}
