package listingstate

/** A coupon tab's listing state (app.coupon.listing2's), under the package that the sort selection imports it from. */
typealias CouponListingState = app.coupon.listing2.CouponListingState
