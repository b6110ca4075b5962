/*
 * Change handler for the upper-limit input. It clears the field's cart error and stores the
 * formatted text.
 */
package coupon.editor2

import androidx.compose.ui.text.input.TextFieldValue
import common.formatDecimal
import coupon2.CouponFormField
import coupon.editor.GalvoLixState

internal class MaxAmountChangeHandler(
    private val editor: GalvoLixState,
    private val field: CouponFormField.DiscountPercentageMaxAmount,
) : (TextFieldValue) -> Unit {
    override fun invoke(tfv: TextFieldValue) {
        // Only the text is compared, so a change to the selection or cursor alone leaves the
        // existing error in place.
        if (editor.discountMaxAmount.text != tfv.text) {
            editor.cart.remove(field) // 値変更時に、エラー解消
        }
        // The editor keeps the reformatted text, not the raw input, along with the rest of the
        // incoming value.
        editor.discountMaxAmount = tfv.copy(text = tfv.text.formatDecimal(6, 0))
    }
}
