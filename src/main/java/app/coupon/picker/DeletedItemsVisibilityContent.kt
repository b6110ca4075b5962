/*
 * Content of the deleted-items AnimatedVisibility. It renders the banner for the current discount
 * target and wires the banner's button to RemoveDeletedItemsAction. The AnimatedVisibilityScope it
 * receives is not used by the body.
 */
package app.coupon.picker

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavController
import coupon.component.SomeApplicableItemHasBeenDeletedBanner

internal class DeletedItemsVisibilityContent(
    private val viewModel: ApplicableItemPickerViewModel,
    private val tracker: AnalyticsTracker,
    private val navController: NavController,
    private val screenName: String,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(-1135871524, changed, -1, "com.example.renvizo.feature.coupon.presentation.screen.editor.applicable.ApplicableItemPickerScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ApplicableItemPickerScreen.kt:281)")
        }
        // A fresh RemoveDeletedItemsAction is built on every invocation; it records a
        // remove_deleted_items event and then opens the bottom sheet for removing all deleted
        // items.
        composer.call { SomeApplicableItemHasBeenDeletedBanner(
            viewModel.discountTarget,
            RemoveDeletedItemsAction(
                tracker,
                navController,
                screenName
            ),
        ) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
