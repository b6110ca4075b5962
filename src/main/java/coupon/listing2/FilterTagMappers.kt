/*
 * Turns a selection of filter tags into the sets used to filter by coupon status and by discount
 * target.
 */
package coupon.listing2

import com.linecorp.renvizo.core.model.coupon.Coupon.DiscountTarget
import com.linecorp.renvizo.core.model.coupon.CouponStatus
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.toImmutableSet

/**
 * Empty input gives null, but input holding only discount tags gives an empty set:
 * [ProductDiscount] gives {}, and [Active, ProductDiscount] gives {Active}.
 */
internal fun Collection<FilterTag>.toCouponStatuses(): ImmutableSet<CouponStatus>? {
  return this
    .takeUnless { it.isEmpty() }
    ?.mapNotNull { it.toCouponStatus() }
    ?.toImmutableSet()
}

internal fun Collection<FilterTag>.toDiscountTargets(): ImmutableSet<DiscountTarget> {
  return buildSet {
    if (this@toDiscountTargets.contains(FilterTag.ShippingDiscount)) {
      add(DiscountTarget.Shipping)
    }
    if (this@toDiscountTargets.contains(FilterTag.ProductDiscount)) {
      add(DiscountTarget.Product)
    }
  }
    .toImmutableSet()
}
