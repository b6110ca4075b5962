/*
 * Composes the info icon button that sits inline after a source name. Each run builds a
 * SourceInfoClickAction from the entry, NavController and tracker, passes it to IconButton as the
 * click handler, and uses RealTimeComposables.infoIcon as the button's content.
 */
package dashboard.screen

import analytics.AnalyticsTracker
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda
import dashboard.metrics.RealTimeVisitorsByEntrySourceListing

/** Info icon button shown inline after the source name. */
internal class SourceInfoButtonContent(
    private val entry: RealTimeVisitorsByEntrySourceListing.Entry2,
    private val navController: NavController,
    private val tracker: AnalyticsTracker,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When nothing changed and the composer allows skipping, this jumps to the group end and
        // the button from the last run stays as it is.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    623678034,
                    changed,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.RealTimeVisitorsByEntrySourceScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RealTimeVisitorsByEntrySourceScreen.kt:395)"
                )
            }
            // The click action is a new instance on every run rather than a remembered one, so it
            // always carries the entry this lambda holds.
            composer.call { IconButton(
                SourceInfoClickAction(entry, navController, tracker),
                null,
                false,
                null,
                RealTimeComposables.infoIcon,
                composer,
                24576,
                14
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
