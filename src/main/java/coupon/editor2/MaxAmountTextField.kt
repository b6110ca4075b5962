/*
 * Renders the error text for the upper-limit input from the cart's errors for that field.
 */
package coupon.editor2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import coupon2.CouponFormField
import coupon.editor.GalvoLixState
import validation.errorsFor

internal class MaxAmountTextField(
    private val editor: GalvoLixState,
    private val field: CouponFormField.DiscountPercentageMaxAmount,
) {
    @Composable
    operator fun invoke() {
        Text(
            text = editor.cart.errorsFor(
                field,
                remember(editor) {
                    // The mapper is remembered per editor, so recompositions reuse one instance.
                    // It reads the minimum spending and the percentage to fill in the mismatch
                    // message.
                    MaxDiscountErrorArgsMapper(editor)
                },
            ).value,
        )
    }
}
