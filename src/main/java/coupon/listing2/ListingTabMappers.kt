package coupon.listing2

import coupon2.CouponKind

/**
 * Each tab maps to different CouponKind values on the main and search screens.
 */
internal fun ListingTab.toMainScreenListingType(): CouponKind {
  return when (this) {
    ListingTab.SellerCoupon -> CouponKind.SellerCoupon
    ListingTab.LineSubsidizedCoupon -> CouponKind.NorleRaCoupon
  }
}

/**
 * Keep in step with toMainScreenListingType.
 */
internal fun ListingTab.toSearchScreenListingType(): CouponKind {
  return when (this) {
    ListingTab.SellerCoupon -> CouponKind.SearchSellerCoupon
    ListingTab.LineSubsidizedCoupon -> CouponKind.SearchNorleRaCoupon
  }
}

/** The tab mappers in the static form that the search listing's filter action calls. */
internal object ListingTabMappers {
  fun toSearchScreenListingType(tab: ListingTab): CouponKind = tab.toSearchScreenListingType()
}
