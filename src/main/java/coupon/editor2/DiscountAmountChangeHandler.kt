/*
 * Handles edits to the fixed discount amount: a change in text clears the DiscountFixedAmount cart
 * entry, and the stored value is the edit with its text passed through sanitizeNumericInput with
 * zero decimal places.
 */
package coupon.editor2

import androidx.compose.ui.text.input.TextFieldValue
import common.sanitizeNumericInput
import coupon.editor.GalvoLixState
import coupon2.CouponFormField

class DiscountAmountChangeHandler(
    private val state: GalvoLixState,
) : (TextFieldValue) -> Unit {
    override fun invoke(updated: TextFieldValue) {
        // Changes that move only the selection or cursor keep the same text, so any existing cart
        // entry stays.
        if (state.discountAmount.text != updated.text) {
            state.cart.remove(CouponFormField.DiscountFixedAmount)
        }
        state.discountAmount = updated.copy(text = updated.text.sanitizeNumericInput(decimalPlaces = 0))
    }
}
