/*
 * Composable lambda that shows the given text as one Text with default styling, skipping
 * recomposition when its changed flags report nothing changed.
 */
package dashboard.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import s0.Text

internal class LabelText(
    private val text: String,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // When the flags in i mask to 2 (unchanged) and the composer is skipping, the earlier Text
        // is kept and no trace section is started.
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -160230704,
                i,
                -1,
                "com.linecorp.renvizo.dashboard.presentation.screen.includeTotalSalesPerMonthRoutes.<anonymous>.<anonymous>.<anonymous> (TotalSalesPerMonthScreen.kt:145)"
            )
        }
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
            null,
            null,
            composer,
            0,
            0,
            0x1fffe
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
