/*
 * Maps a listing tab to its coupon listing state from the view model's search state. Seller
 * coupons map to sellerCouponListing, and the other tab maps to norleRaCouponListing.
 */
package app.coupon.listing

import app.coupon.listing2.CouponListingState
import app.coupon.viewmodel.CouponListingViewModel
import coupon.listing2.ListingTab
import kotlin.jvm.internal.Lambda

internal class TabToCouponListMapper(
    private val viewModel: CouponListingViewModel,
) : Lambda<CouponListingState>(1), Function1<ListingTab, CouponListingState> {
    override fun invoke(tab: ListingTab): CouponListingState {
        val state = viewModel.searchState
        return when (tab) {
            ListingTab.SellerCoupon -> state.sellerCouponListing
            ListingTab.LineSubsidizedCoupon -> state.norleRaCouponListing
        }
    }
}
