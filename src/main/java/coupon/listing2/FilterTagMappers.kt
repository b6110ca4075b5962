package coupon.listing2

import com.linecorp.renvizo.core.model.coupon.Coupon.DiscountTarget
import com.linecorp.renvizo.core.model.coupon.CouponStatus
import fb0.g_2
import fb0.j
import fb0.l

/**
 * Empty input gives null, but a selection of only discount tags gives an empty status collection,
 * not null.
 */
internal fun Collection<FilterTag2>.toCouponStatuses(): g_2<CouponStatus>? {
  return this
    .takeUnless { it.isEmpty() }
    ?.mapNotNull { it.toCouponStatus() }
    ?.j()
}

/**
 * Never null; status tags are ignored.
 */
internal fun Collection<FilterTag2>.toDiscountTargets(): g_2<DiscountTarget> {
  return buildSet {
    if (this@toDiscountTargets.contains(FilterTag2.ShippingDiscount)) {
      add(DiscountTarget.Shipping)
    }
    if (this@toDiscountTargets.contains(FilterTag2.ProductDiscount)) {
      add(DiscountTarget.Product)
    }
  }
    .l()
}
