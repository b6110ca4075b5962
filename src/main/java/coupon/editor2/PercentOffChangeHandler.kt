/*
 * Change handler for the percentage input. It clears related cart errors and stores the formatted
 * text.
 */
package coupon.editor2

import androidx.compose.ui.text.input.TextFieldValue
import common.formatDecimal
import coupon2.CouponFormField
import coupon.editor.GalvoLixState

internal class PercentOffChangeHandler(
    private val editor: GalvoLixState,
    private val field: CouponFormField.DiscountPercentageOff,
    private val maxField: CouponFormField.DiscountPercentageMaxAmount,
) : (TextFieldValue) -> Unit {
    override fun invoke(tfv: TextFieldValue) {
        if (editor.discountPercent.text != tfv.text) {
            editor.cart.remove(field) // 値変更時に、エラー解消
            // The upper-limit mismatch message is computed from this percentage, so that error is
            // cleared too. For example, 15% of a 999 minimum gives ceil(149.85) = 150.
            editor.cart.remove(maxField) // 上限値のエラーも解消
        }
        // Assigned even when the text is unchanged, so selection-only edits still update the
        // field.
        editor.discountPercent = tfv.copy(text = tfv.text.formatDecimal(2, 0))
    }
}
