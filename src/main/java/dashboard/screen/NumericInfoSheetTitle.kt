package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import dashboard.viewmodel.DailySalesSummary
import androidx.compose.material.Text

/**
 * Renders the summary's title as text, as an extension on ColumnScope.
 */
private class NumericInfoSheetTitle(private val summary: DailySalesSummary) {
    @Composable
    operator fun ColumnScope.invoke() {
        Text(text = summary.title())
    }
}
