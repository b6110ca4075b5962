/*
 * Lazy-list item that shows the deleted-items banner inside an AnimatedVisibility driven by a
 * Boolean State. The State is read on each invocation, so flipping it animates the banner in or
 * out. The banner itself is built by DeletedItemsVisibilityContent from the same view model,
 * tracker, nav controller and screen name.
 */
package app.coupon.picker

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavController

internal class DeletedItemsSection(
    private val visible: State<Boolean>,
    private val viewModel: ApplicableItemPickerViewModel,
    private val tracker: AnalyticsTracker,
    private val navController: NavController,
    private val screenName: String,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips the whole body when the changed flags report nothing new and the composer permits
        // skipping; unlike the header item, the scope is not checked for changes here.
        if (changed and 81 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(600724916, changed, -1, "com.example.renvizo.feature.coupon.presentation.screen.editor.applicable.ApplicableItemPickerScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ApplicableItemPickerScreen.kt:279)")
            }
            // Reading visible.value subscribes this item to the State, so a change recomposes it;
            // the content lambda is remembered under a fixed key so the banner keeps its identity
            // across recompositions.
            AnimatedVisibility(
                visible.value,
                null,
                null,
                null,
                null,
                rememberComposableLambda(
                    -1135871524,
                    true,
                    DeletedItemsVisibilityContent(viewModel, tracker, navController, screenName),
                    composer,
                    54
                ),
                composer,
                196608,
                30
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
