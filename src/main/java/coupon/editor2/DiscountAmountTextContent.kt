/*
 * Composable slot content for the fixed-amount field. It reads the error for
 * CouponFormField.DiscountFixedAmount from state.cart through rememberFieldError and passes the
 * resulting value to z3_2.b with no other settings. DiscountAmountField creates it under the key
 * -957291727, which matches the trace key here.
 */
package coupon.editor2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import coupon.editor.GalvoLixState
import coupon2.CouponFormField
import s0.z3_2
import validation.rememberFieldError

class DiscountAmountTextContent(
    private val state: GalvoLixState,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override fun invoke(banner: AnimatedVisibilityScope, composer: Composer, flags: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                -957291727,
                flags,
                -1,
                "com.example.shop.feature.coupon.presentation.screen.editor.MainEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainEditorScreen.kt:632)"
            )
        }
        // Unlike the other slots, which index the cart themselves, this one passes the whole cart
        // and the field key to rememberFieldError. Only the current value of the returned holder
        // is used, read during this composition.
        val amountText = rememberFieldError(
            state.cart,
            CouponFormField.DiscountFixedAmount,
            null,
            composer,
            0,
            2
        ).value
        z3_2.b(
            amountText,
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0,
            0,
            131070
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
