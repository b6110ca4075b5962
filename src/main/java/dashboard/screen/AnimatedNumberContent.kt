/*
 * Renders one metric value as text by formatting the Long it is handed together with the bound
 * summary; ChartMetricSummaryItem supplies it as the content slot of AnimatedNumericContent.
 */
package dashboard.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import s0.Text
import dashboard.viewmodel.RealTimeVisitorsSummary
import dashboard.viewmodel.formatValue
import kotlin.Function4

/**
 * Content of the animated numeric value.
 *
 * Displays the formatted value as text.
 */
internal class AnimatedNumberContent(
    private val summary: RealTimeVisitorsSummary
) : Function4<AnimatedContentScope, Long, Composer, Int, Unit> {

    /**
     * The value comes from the caller on each invocation, not from summary, which is only passed
     * alongside it to formatValue.
     */
    override fun invoke(p1: AnimatedContentScope, value: Long, composer: Composer, p4: Int) {
        if (isTraceInProgress()) {
            traceEventStart(1199440476, p4, -1, "com.linecorp.renvizo.dashboard.presentation.screen.Summary.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RealTimeVisitorsScreen.kt:395)")
        }

        // Format the value using summary and current value
        val formattedValue = formatValue(summary, value)

        // Only the formatted string is supplied; every other argument is null, zero or false, and
        // the trailing flag values are passed as given.
        Text(
            formattedValue, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 131070
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
