/*
 * Renders the body of an animated content switch keyed on a Boolean. When the flag is true it
 * picks an empty-state placeholder from the view model's discount target; when it is false it
 * shows the no-search-result placeholder. Each placeholder's button gets a choose action built
 * from the same tracker, nav controller and screen name, so pressing it records an event and
 * navigates to the matching picker route. Each branch sits in its own replaceable group with a
 * distinct key, so recomposition can swap branches without mixing up their remembered state.
 */
package app.coupon.picker

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.coupon.Coupon
import editor.emptyProductPlaceholder
import editor.emptyShippingMethodPlaceholder
import app.res.ext.NoSearchResultPlaceholder

/**
 * Holds no state of its own; the view model is read on each invocation, so the placeholder follows
 * the discount target current at composition time.
 */
internal class AnimatedDiscountTargetContent(
    private val viewModel: ApplicableItemPickerViewModel,
    private val tracker: AnalyticsTracker,
    private val navController: NavController,
    private val screenName: String,
) : Function4<AnimatedContentScope, Boolean, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        isEmpty: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(1460031384, changed, -1, "com.example.renvizo.feature.coupon.presentation.screen.editor.applicable.ApplicableItemPickerScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ApplicableItemPickerScreen.kt:241)")
        }
        if (isEmpty) {
            composer.startReplaceableGroup(1784160521)
            // Only Shipping and Product get a placeholder; any other target emits an empty group,
            // so every branch still opens and closes a group of its own.
            when (viewModel.discountTarget) {
                Coupon.DiscountTarget.Shipping -> {
                    composer.startReplaceableGroup(1784160621)
                    // A new ShippingChooseAction is created on every invocation and handed to the
                    // placeholder as its button callback.
                    emptyShippingMethodPlaceholder(
                        null,
                        ShippingChooseAction(
                            tracker,
                            navController,
                            screenName
                        ),
                        composer,
                        0,
                        1
                    )
                    composer.endReplaceableGroup()
                }

                Coupon.DiscountTarget.Product -> {
                    composer.startReplaceableGroup(1784161144)
                    emptyProductPlaceholder(
                        null,
                        ProductChooseAction(
                            tracker,
                            navController,
                            screenName
                        ),
                        composer,
                        0,
                        1
                    )
                    composer.endReplaceableGroup()
                }

                else -> {
                    composer.startReplaceableGroup(1784161616)
                    composer.endReplaceableGroup()
                }
            }
            composer.endReplaceableGroup()
        } else {
            // When isEmpty is false the no-search-result placeholder is shown; it takes no
            // callbacks, so nothing in this branch navigates.
            composer.startReplaceableGroup(1784161678)
            composer.call { NoSearchResultPlaceholder() }
            composer.endReplaceableGroup()
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
