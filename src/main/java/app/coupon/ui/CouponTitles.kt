package app.coupon.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.campaigns.StringRes
import com.linecorp.renvizo.core.model.coupon.Coupon

/** The coupon screens' titles. */
object CouponTitles {
    /** The editor's title for a new coupon of [target]. */
    @Composable
    fun galvoLixAction(target: Coupon.DiscountTarget): String = stringResource(
        when (target) {
            Coupon.DiscountTarget.Product -> StringRes.productEditorCreationTitle
            Coupon.DiscountTarget.Shipping -> StringRes.shippingEditorCreationTitle
        },
    )
}
