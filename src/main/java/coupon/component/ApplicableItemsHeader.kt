/*
 * Builds the heading above a coupon's applicable items by choosing a plural text resource for the
 * discount target and filling it with the item count.
 */
package coupon.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import com.linecorp.renvizo.core.model.coupon.Coupon
import app.campaigns.StyleRes
import app.ui.AppColors
import app.ui.component.b

@Composable
fun ApplicableItemsHeader(
    discountTarget: Coupon.DiscountTarget,
    count: Int,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier,
    ) {
        // This when has no else branch, so it must name every discount target, and a new target
        // will not compile until it is mapped here.
        val labelRes = when (discountTarget) {
            Coupon.DiscountTarget.Shipping -> StyleRes.shippingLabel
            Coupon.DiscountTarget.Product -> StyleRes.productLabel
        }
        // The count is passed twice: once to pick the plural form and once as the format argument,
        // so a count of 3 picks the plural form and shows 3.
        val label = pluralStringResource(
            id = labelRes,
            count,
            count,
        )
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
            color = AppColors.getPaletteColor1(),
            style = MaterialTheme.typography.b(),
        )
    }
}
