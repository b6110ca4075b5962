package couponui

import androidx.compose.runtime.Composable
import app.coupon.ui.description
import app.coupon.ui.fullName
import com.linecorp.renvizo.core.model.coupon.Coupon
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import app.common2.toPriceText
import product.variant.CouponProduct

// The discount target's texts of app.coupon.ui (CouponResources.kt), under the package that the create landing imports them from.

@Composable
fun Coupon.DiscountTarget.getDiscountTargetFullName(): String = fullName

@Composable
fun Coupon.DiscountTarget.getDescription(): String = description

/** A picked product's price, or its range when its variants differ. */
@Composable
fun PriceSubtitle(confirmedProduct: CouponProduct) = with(confirmedProduct) {
    Text(if (minPrice == maxPrice) minPrice.toPriceText() else "${minPrice.toPriceText()} - ${maxPrice.toPriceText()}")
}

/** A product's number of variants and of units in stock. */
@Composable
fun VariantStockSubtitle(product: CouponProduct) =
    Text(stringResource(coupon.R.string.coupon_picker_variant_stock, product.totalVariants, product.totalAvailable))
