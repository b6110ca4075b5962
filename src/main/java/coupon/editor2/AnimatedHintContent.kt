/*
 * Composable body shown inside an AnimatedVisibility for the storefront-visibility field. It reads
 * the state.cart entry for CouponFormField.VisibleAtStorefront, turns it into text with
 * errorMessages, and passes that text, a 4.dp top padding and hintTextStyle to z3_2.b.
 * CouponDisplayFormSection wraps it with rememberComposableLambda under 1697775689, the same key
 * used for its trace event, and makes it visible only while the cart holds that key.
 */
package coupon.editor2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import common.hintTextStyle
import coupon.editor.GalvoLixState
import coupon2.CouponFormField
import error.errorMessages
import s0.t1_2
import s0.z3_2

class AnimatedHintContent(
    private val state: GalvoLixState,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override fun invoke(banner: AnimatedVisibilityScope, composer: Composer, flags: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                1697775689,
                flags,
                -1,
                "com.example.shop.feature.coupon.presentation.screen.editor.MainEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainEditorScreen.kt:525)"
            )
        }
        // The indexed lookup gives a nullable value, which is passed to errorMessages unchanged.
        // During the exit animation the entry may already be gone while this body still composes.
        val hintText = errorMessages(state.cart[CouponFormField.VisibleAtStorefront], composer, 8)
        val hintStyle = hintTextStyle(t1_2.a.c(composer, t1_2.b))
        z3_2.b(
            hintText,
            Modifier.padding(top = 4.dp),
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
            hintStyle,
            composer,
            48,
            0,
            65532
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
