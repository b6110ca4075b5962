/*
 * Shows the coupon's discount target as an uppercase caption, choosing the shipping or product
 * string resource from the state's discountTarget. Locale.ROOT keeps the case mapping the same in
 * every device locale, for example Turkish.
 */
package coupon.editor2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.linecorp.renvizo.core.model.coupon.Coupon
import coupon.R
import coupon.editor.GalvoLixState
import java.util.Locale

@Composable
fun DiscountTargetLabel(
    state: GalvoLixState,
) {
    Text(
        stringResource(
            state.run { discountTarget }.run {
                when (this) {
                    Coupon.DiscountTarget.Shipping -> R.string.renvizo_gift_coupon_shipping_discount
                    Coupon.DiscountTarget.Product -> R.string.renvizo_gift_coupon_product_discount
                }
            },
        ).uppercase(Locale.ROOT),
    )
}
