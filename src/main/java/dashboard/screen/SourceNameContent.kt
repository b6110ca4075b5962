/*
 * Shows an entry's total visitor count in the last cell of a data row. It passes
 * entry.totalVisitor to animatedNumericContent, with RealTimeComposables.totalVisitorText as the
 * composable that draws the text.
 */
package dashboard.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import animation.animatedNumericContent
import kotlin.jvm.internal.Lambda
import dashboard.metrics.RealTimeVisitorsByEntrySourceListing

/** Animated total visitor count of one entry. */
internal class SourceNameContent(
    private val entry: RealTimeVisitorsByEntrySourceListing.Entry2,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When nothing changed and the composer allows skipping, the number from the previous
        // composition stays on screen.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -749960648,
                    changed,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.RealTimeVisitorsByEntrySourceScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RealTimeVisitorsByEntrySourceScreen.kt:423)"
                )
            }
            // Only the count and the text composable are given; the other parameters of
            // animatedNumericContent are passed as null here.
            composer.call { animatedNumericContent(
                entry.totalVisitor,
                null,
                null,
                null,
                null,
                null,
                RealTimeComposables.totalVisitorText,
                composer,
                1572864,
                62
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
