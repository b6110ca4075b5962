/*
 * Draws the picker's list header: a FormActionableListHeader with vertical padding, whose label
 * and trailing slots are filled by composable lambdas. The label lambda wraps HeaderLabelContent,
 * built from the view model. The trailing lambda wraps HeaderTrailingContent, built from the
 * analytics tracker, navigation controller and screen name.
 */
package app.coupon.picker

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import ui.form.FormActionableListHeader
import kotlin.jvm.internal.Lambda

internal class PickerScreenContent(
    private val viewModel: ApplicableItemPickerViewModel,
    private val analyticsTracker: AnalyticsTracker,
    private val navController: NavController,
    private val screenName: String,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Each call constructs new HeaderLabelContent and HeaderTrailingContent objects, but
     * rememberComposableLambda keeps one lambda instance per fixed key and swaps the new block
     * into it.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Runs the body unless the arguments are unchanged and the composer may skip it.
        if((changed and 0x0000000B) != 0x00000002 || !composer.skipping) {
            // Tracing is optional; this check and the one after the header must both pass for a
            // start event to get its matching end.
            if(isTraceInProgress()) {
                traceEventStart(455590456, changed, -1, "com.linecorp.renvizo.feature.coupon.presentation.screen.editor.applicable.ApplicableItemPickerScreen.<anonymous>.<anonymous>.<anonymous> (ApplicableItemPickerScreen.kt:178)")
            }
            composer.call { FormActionableListHeader.invoke(
                label = rememberComposableLambda(-1858977076, true, HeaderLabelContent(viewModel), composer, 54),
                trailing = rememberComposableLambda(1406715371, true, HeaderTrailingContent(analyticsTracker, navController, screenName), composer, 54),
                modifier = Modifier.padding(vertical = 8.dp),
                composer = composer,
                changed = 438,
                default = 0
            ) }

            if(isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // The skip path leaves the header's previous output in place and advances the composer
            // past its group.
            composer.skipToGroupEnd()
        }
    }
}
