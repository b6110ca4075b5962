/*
 * Shows a label naming what the coupon discounts, picking a string resource from
 * viewModel.discountTarget.
 */
package app.coupon.picker

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.linecorp.renvizo.core.model.coupon.Coupon
import coupon.R

@Composable
internal fun DiscountTargetLabel(
    viewModel: ApplicableItemPickerViewModel,
) {
    // The when has no else, so adding a DiscountTarget value breaks compilation until it is mapped
    // here.
    Text(
        stringResource(
            when (viewModel.discountTarget) {
                Coupon.DiscountTarget.Product -> R.string.coupon_target_product
                Coupon.DiscountTarget.Shipping -> R.string.coupon_target_shipping
            }
        )
    )
}
