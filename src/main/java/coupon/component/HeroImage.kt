/*
 * Renders a centered 240 dp tall box holding a full-width image, loaded asynchronously by Coil,
 * that shows whether the coupon discounts the product or shipping.
 */
package coupon.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.linecorp.renvizo.core.model.coupon.Coupon.DiscountTarget
import app.campaigns.IdRes

/**
 * Hero image for the coupon discount target.
 *
 * @param discountTarget whether the discount targets the product price or shipping fee.
 * @param modifier modifier applied to the container.
 */
@Composable
fun HeroImage(
    discountTarget: DiscountTarget,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.height(240.dp),
        contentAlignment = Alignment.Center,
    ) {
        // With a null content description, accessibility services treat the image as decorative.
        AsyncImage(
            model = coil.request.ImageRequest.Builder(LocalContext.current)
                .apply {
                    // The request data is a drawable resource id picked by the target, and each
                    // DiscountTarget value needs a branch.
                    data(
                        when (discountTarget) {
                            DiscountTarget.Product -> IdRes.ic_coupon_discount_product
                            DiscountTarget.Shipping -> IdRes.ic_coupon_discount_shipping
                        }
                    )
                    // Crossfade fades the image in once loaded rather than showing it abruptly.
                    crossfade(true)
                }
                .build(),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
