/*
 * Shows the title of a given sales summary as plain text, for use wherever a composable slot is
 * expected.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import dashboard.viewmodel.SalesPerMonthSummary
import androidx.compose.material3.Text

internal class SummaryTitleTextContent(
    private val summary: SalesPerMonthSummary,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(summary.title())
    }
}
