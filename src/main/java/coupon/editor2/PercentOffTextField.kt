/*
 * Renders the error text for the percentage input straight from the cart, without any message
 * arguments.
 */
package coupon.editor2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import coupon2.CouponFormField
import coupon.editor.GalvoLixState
import validation.errorsFor

internal class PercentOffTextField(
    private val editor: GalvoLixState,
    private val field: CouponFormField.DiscountPercentageOff,
) {
    @Composable
    operator fun invoke() {
        Text(
            text = editor.cart.errorsFor(field).value,
        )
    }
}
