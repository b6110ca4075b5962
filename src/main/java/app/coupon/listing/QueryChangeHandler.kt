/*
 * Copies each edited ListingScreenState from the search field unchanged into the view model's
 * query state. SearchTopBar remembers one instance per view model.
 */
package app.coupon.listing

import textinput.ListingScreenState
import app.coupon.viewmodel.CouponListingViewModel

internal class QueryChangeHandler(private val viewModel: CouponListingViewModel) :
    Function1<ListingScreenState, Unit> {
    override fun invoke(it: ListingScreenState) {
        viewModel.getSearchState().getQueryState().value = it
    }
}
