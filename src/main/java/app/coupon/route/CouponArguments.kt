package app.coupon.route

import android.os.Bundle
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.coupon.Coupon
import coupon2.CouponKind

/**
 * Obtain the coupon id from the bundle.
 */
val Bundle?.couponId: String?
	get() = this?.getString("couponId")
		?.takeUnless { it == "-1" || it.isNullOrBlank() }

/**
 * Obtain the coupon discount target from the bundle.
 */
val Bundle?.discountTarget: Coupon.DiscountTarget?
	get() = this?.get("type") as Coupon.DiscountTarget?

/**
 * Obtain the coupon kind from the bundle.
 */
val Bundle?.listingType: CouponKind?
	get() = this?.get("type") as? CouponKind

/**
 * False when the bundle is null or has no "duplication" entry.
 */
val Bundle?.isDuplicatingCoupon: Boolean
	get() = this?.getBoolean("duplication", false) == true

/**
 * Throws when the bundle is null or has no "channelId" string.
 */
val Bundle?.channelId: ChannelId
	get() = ChannelId(this!!.getString("channelId")!!)
