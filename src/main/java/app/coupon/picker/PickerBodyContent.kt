/*
 * Draws the save button for the applicable-item picker as a composable lambda that receives a
 * Composer and change flags. Each time it runs, it builds a fresh SaveAction from the tracker,
 * callback, view model and screen name it captured. It passes that action to Button as onClick,
 * along with a full-width modifier and the shared save-button content.
 */
package app.coupon.picker

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.ui.component.Button
import com.linecorp.renvizo.core.model.coupon.ApplicableOption
import kotlin.jvm.internal.Lambda
import kotlinx.collections.immutable.ImmutableList

/**
 * The four constructor values are kept as they are and are only read when onClick is built.
 */
internal class PickerBodyContent(
    private val analyticsTracker: AnalyticsTracker,
    private val onSelectedOptions: (ImmutableList<out ApplicableOption.Item<*>>) -> Unit,
    private val viewModel: ApplicableItemPickerViewModel,
    private val screenName: String,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Runs the body unless the arguments are unchanged and the composer may skip it.
        if((changed and 0x0000000B) != 0x00000002 || !composer.skipping) {
            // The start and end trace calls each check isTraceInProgress, so an event is opened
            // and closed only while tracing is active.
            if(isTraceInProgress()) {
                traceEventStart(-1918351294, changed, -1, "com.linecorp.renvizo.feature.coupon.presentation.screen.editor.applicable.ApplicableItemPickerScreen.<anonymous>.<anonymous>.<anonymous> (ApplicableItemPickerScreen.kt:164)")
            }
            // The default mask leaves every parameter but onClick, modifier and content at its default.
            composer.call { Button.invoke(
                onClick = SaveAction(analyticsTracker, onSelectedOptions, viewModel, screenName),
                modifier = Modifier.fillMaxWidth(),
                enabled = false,
                content = PickerComposableSingletons.saveButtonContent,
                composer = composer,
                changed = 805306416,
                default = 508
            ) }

            if(isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Even when skipping, the composer must move past this group's slots so that later
            // groups in the composition stay aligned.
            composer.skipToGroupEnd()
        }
    }
}
