/*
 * Composable slot that renders an icon button whose click runs RemoveItemAction for the captured
 * item. The button's icon comes from ApplicableItemPickerComposables.iconLambda.
 */
package app.coupon.picker

import analytics.AnalyticsTracker
import widgets.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.coupon.ApplicableOption

internal class RemoveItemButtonContent(
    private val tracker: AnalyticsTracker,
    private val navController: NavController,
    private val item: ApplicableOption.Item<*>,
    private val screenName: String,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips when the changed flags show no change and the composer allows skipping; all other
        // inputs are constructor fields, so nothing else is compared.
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1156104389, changed, -1, "com.example.renvizo.feature.coupon.presentation.screen.editor.applicable.ApplicableItemPickerScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ApplicableItemPickerScreen.kt:330)")
            }
            // The action is rebuilt on each composition, so the button uses the item, tracker and
            // nav controller held by this instance.
            composer.call { IconButton(
                RemoveItemAction(tracker, navController, item, screenName),
                null,
                false,
                null,
                ApplicableItemPickerComposables.iconLambda,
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
