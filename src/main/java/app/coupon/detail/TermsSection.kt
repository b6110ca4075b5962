/*
 * A lazy-list item for the terms-and-conditions section. After the usual change-flag check, it
 * draws termsAndConditionsSection with the current coupon result. It also passes a
 * TermsToggleTracker that logs each expand or collapse. The modifier animates both the item's
 * position and its size.
 */
package app.coupon.detail

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import analytics.AnalyticsTracker
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.coupon.Coupon

internal class TermsSection(
    private val couponResult: State<Result<Coupon>>,
    private val tracker: AnalyticsTracker?,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        renderTerms(scope, composer, changed)
    }

    @OptIn(ExperimentalFoundationApi::class)
    private fun renderTerms(scope: LazyItemScope, composer: Composer, changed: Int) {
        var stateFlags = changed
        // Scope bits (mask 0xE) left unset by the caller come from composer.changed(scope) as 4 or
        // 2. Flags equal to 0x12 under the 0x5B mask, for example changed = 0x10 with the same
        // scope, skip the body when the composer is skipping.
        if (changed and 0xE == 0) {
            stateFlags = stateFlags or if (composer.changed(scope)) 4 else 2
        }
        if (stateFlags and 0x5B == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1095900857,
                stateFlags,
                -1,
                "com.linecorp.renvizo.feature.coupon.presentation.screen.detail.CouponDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CouponDetailScreen.kt:568)"
            )
        }
        val provider = couponResultCastOf(couponResult)
        // A new adapter is built on each run, wrapping the same nullable tracker.
        val toggleTracker = TermsToggleTracker(tracker)
        // animateContentSize, applied after animateItemPlacement, smooths the height change when
        // the terms are expanded or collapsed.
        val modifier = with(scope) { Modifier.animateItemPlacement() }
            .animateContentSize()
        termsAndConditionsSection(
            couponResult = provider,
            onExpandedChange = toggleTracker,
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
