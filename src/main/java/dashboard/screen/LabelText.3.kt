package dashboard.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Fixed text for a route. The only input is set at construction, so the skip check has no
 * parameters to compare.
 */
internal class LabelText(
    private val text: String,
) : Function2<Composer, Int, Unit> {

    @Composable
    override operator fun invoke(composer: Composer, changed: Int) {
        // When the 0b1011 bits equal 0b0010 and the composer is skipping, the previous Text is
        // reused and no trace is opened.
        if (changed and 0b1011 == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1588269692,
                changed,
                -1,
                "com.linecorp.renvizo.dashboard.presentation.screen.includeRealTimeShopPerformanceRoutes.<anonymous>.<anonymous>.<anonymous> (RealTimeShopPerformanceScreen.kt:162)",
            )
        }
        Text(
            text = text,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
