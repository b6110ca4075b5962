package dashboard.screen

import androidx.compose.runtime.Composable
import c0.f_2
import dashboard.viewmodel.DailySalesSummary
import s0.b

/**
 * Renders the summary's title as text, as an extension on f_2.
 */
private class NumericInfoSheetTitle(private val summary: DailySalesSummary) {
    @Composable
    operator fun f_2.invoke() {
        b(text = summary.title())
    }
}
