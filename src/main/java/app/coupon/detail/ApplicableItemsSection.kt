/*
 * A lazy-list item that draws the applicable-items section of the coupon detail list. Each run
 * builds two click actions, one that opens the read-only applicable-items screen and one that
 * starts the edit flow. It hands them, with the current coupon result, to applicableItemsSection.
 * The item's placement is animated, so the section moves smoothly when rows above it change.
 */
package app.coupon.detail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.coupon.viewmodel.CouponDetailViewModel
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.coupon.Coupon

internal class ApplicableItemsSection(
    private val couponResult: State<Result<Coupon>>,
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
    private val viewModel: CouponDetailViewModel,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        renderApplicable(scope, composer, changed)
    }

    @OptIn(ExperimentalFoundationApi::class)
    private fun renderApplicable(scope: LazyItemScope, composer: Composer, changed: Int) {
        // When the caller left the scope bits (mask 0xE) unset, composer.changed(scope) supplies
        // them: 4 if the scope differs and 2 if it does not.
        var stateFlags = changed
        if (changed and 0xE == 0) {
            stateFlags = stateFlags or if (composer.changed(scope)) 4 else 2
        }
        // The body is skipped only when the flags masked with 0x5B equal 0x12 and the composer
        // allows skipping. For example, changed = 0x10 with an unchanged scope gives 0x12 and
        // skips, while changed = 0 gives 2 and always draws.
        if (stateFlags and 0x5B == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                173715334,
                stateFlags,
                -1,
                "com.linecorp.renvizo.feature.coupon.presentation.screen.detail.CouponDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CouponDetailScreen.kt:527)"
            )
        }
        val provider = couponResultCastOf(couponResult)
        // Both actions capture the same tracker, controller and view model. The edit action also
        // takes couponResult so it can branch on the coupon's status when clicked.
        val viewAction = ApplicableItemsClickAction(tracker, navController, viewModel)
        val editAction = EditApplicableClickAction(tracker, navController, viewModel, couponResult)
        // animateItemPlacement is only available with the LazyItemScope receiver, hence
        // with(scope).
        val modifier = with(scope) { Modifier.animateItemPlacement() }

        applicableItemsSection(
            couponResult = provider,
            onClick = viewAction,
            onBoxClick = editAction,
            modifier = modifier,
            composer = composer,
            changed = Result.sealedTag,
            index = 0,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
