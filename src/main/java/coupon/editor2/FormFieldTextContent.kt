/*
 * Composable content that looks up the state.cart entry for CouponFormField.DiscountType, passes
 * it with the composer to errorMessages, and hands the result to z3_2.b with no modifier or style.
 * FreeShippingSelectAction removes this same entry when the type changes to free shipping, and the
 * next composition reflects that removal.
 */
package coupon.editor2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import coupon.editor.GalvoLixState
import coupon2.CouponFormField
import error.errorMessages
import s0.z3_2

class FormFieldTextContent(
    private val state: GalvoLixState,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override fun invoke(banner: AnimatedVisibilityScope, composer: Composer, flags: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                -236443334,
                flags,
                -1,
                "com.example.shop.feature.coupon.presentation.screen.editor.MainEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainEditorScreen.kt:553)"
            )
        }
        // With no entry the lookup yields null, which goes into errorMessages unchanged.
        val messages = errorMessages(state.cart[CouponFormField.DiscountType], composer, 8)
        z3_2.b(
            messages,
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
