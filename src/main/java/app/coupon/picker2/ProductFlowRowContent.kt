/*
 * Flow-row content for a coupon product that shows a prohibited-product badge only when the
 * product is flagged prohibited.
 */
package app.coupon.picker2

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import product.listing.ui.ProhibitedProductBadge
import product.variant.CouponProduct

@OptIn(ExperimentalLayoutApi::class)
private class ProductFlowRowContent(private val product: CouponProduct) :
    Function3<FlowRowScope, Composer, Int, Unit> {

    override fun invoke(
        scope: FlowRowScope,
        composer: Composer,
        changed: Int,
    ) {
        // Permitted products emit nothing, so the row stays empty.
        if (product.isProhibited) composer.call { ProhibitedProductBadge() }
    }
}
