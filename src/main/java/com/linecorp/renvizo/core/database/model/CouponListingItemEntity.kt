/*
 * Holds one cached coupon listing row for a channel and converts it to the domain CouponItem. The
 * conversion derives the discount target, subsidy flag and quota from the stored columns.
 */
package com.linecorp.renvizo.core.database.model

import com.linecorp.renvizo.core.model.coupon.ApplicableOption
import com.linecorp.renvizo.core.model.coupon.Coupon
import com.linecorp.renvizo.core.model.coupon.CouponItem
import com.linecorp.renvizo.core.model.coupon.CouponStatus
import coupon2.CouponAvailability
import coupon2.CouponKind
import datetime.DateTime
import datetime.Moment

data class CouponListingItemEntity(
    val generatedId: Int = 0,
    val channelId: String,
    val listingType: CouponKind,
    val id: String,
    val code: String?,
    val badge: String?,
    val timeStarted: Moment,
    val timeEnded: Moment,
    val status: CouponStatus,
    val layerType: Coupon.LayerType,
    val applicableType: ApplicableOption.Type,
    val remainingQuantity: Int?,
    val totalQuantity: Int?,
    val isBudgetAvailable: Boolean?,
    val timeFetched: DateTime,
) {
    /**
     * The coupon type is derived from code alone, and generatedId, channelId, listingType and
     * timeFetched are not carried over.
     */
    fun toDomainModel(): CouponItem = CouponItem(
        id = id,
        code = code,
        badge = badge,
        type = Coupon.Type.fromCode(code = code),
        discountTarget = when (layerType) {
            // Only seller shipping coupons target shipping, and every other layer type, Unknown
            // included, discounts the product.
            Coupon.LayerType.SellerShipping -> Coupon.DiscountTarget.Shipping
            Coupon.LayerType.Unknown,
            Coupon.LayerType.SubsidizedProduct,
            Coupon.LayerType.SellerProduct,
            -> Coupon.DiscountTarget.Product
        },
        isSubsidized = layerType.isSubsidized,
        applicableType = applicableType,
        quota = if (isBudgetAvailable != null) {
            // A non-null budget flag takes precedence, and when it is set the remaining and total
            // quantities are ignored.
            CouponAvailability.Budget(isAvailable = isBudgetAvailable)
        } else {
            // Missing counts become 0, so a null remaining quantity with a total of 5 yields
            // remainingQuantity 0 and totalQuantity 5.
            CouponAvailability.Specified(
                remainingQuantity = remainingQuantity ?: 0,
                totalQuantity = totalQuantity ?: 0,
            )
        },
        timeStarted = timeStarted,
        timeEnded = timeEnded,
        status = status,
    )
}
