/*
 * A lazy-list item for the discount section. After the usual change-flag check, it draws
 * discountInfoSection with the current coupon result. The section is stretched to the list's full
 * width and its placement is animated.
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
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.coupon.Coupon

internal class DiscountItemContent(
    private val couponResult: State<Result<Coupon>>,
) : (LazyItemScope, Composer, Int) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Missing scope bits (mask 0xE) are filled from composer.changed(scope): 4 when the scope
        // changed, 2 when it did not. With changed = 0x10 and the same scope the flags become
        // 0x12, which passes the 0x5B mask test, so the body is skipped if the composer is
        // skipping.
        var stateFlags = changed
        if (changed and 0xE == 0) {
            stateFlags = stateFlags or if (composer.changed(scope)) 4 else 2
        }
        if (stateFlags and 0x5B == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1443331525,
                stateFlags,
                -1,
                "com.linecorp.renvizo.feature.coupon.presentation.screen.detail.CouponDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CouponDetailScreen.kt:518)"
            )
        }
        val result: Result<Coupon> = couponResultCastOf(couponResult)
        // fillParentMaxWidth sizes the item to the LazyColumn's width rather than to its own
        // content; both modifiers need the LazyItemScope receiver.
        val modifier = with(scope) { Modifier.animateItemPlacement().fillParentMaxWidth() }
        discountInfoSection(
            couponResult = result,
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
