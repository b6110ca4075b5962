/*
 * Supplies the terms field's supporting slot, which shows the text of the TermsAndConditions error
 * held in state.cart.
 */
package coupon.editor2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import coupon.editor.GalvoLixState
import coupon2.CouponFormField
import error.errorMessageText

internal class TermsTextFieldContent(
    private val state: GalvoLixState
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // errorMessageText receives the raw lookup, which is null whenever the cart has no entry
        // for this key.
        Text(
            text = errorMessageText(state.cart[CouponFormField.TermsAndConditions]),
        )
    }
}
