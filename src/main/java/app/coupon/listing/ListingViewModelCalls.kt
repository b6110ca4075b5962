package app.coupon.listing

import app.coupon.listing2.CouponListingSources
import app.coupon.viewmodel.CouponListingViewModel

// The listing view model's search state in the getter form that the decompiled search actions call.

internal fun CouponListingViewModel.getSearchState() = searchState

internal fun CouponListingSources.SearchListingSources.getQueryState() = state
