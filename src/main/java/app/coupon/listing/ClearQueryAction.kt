/*
 * Clears the search by writing a new ListingScreenState into the view model's query state. It is
 * the press action of the clear button.
 */
package app.coupon.listing

import textinput.ListingScreenState
import app.coupon.viewmodel.CouponListingViewModel

internal class ClearQueryAction(private val viewModel: CouponListingViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.getSearchState().getQueryState().value = ListingScreenState()
    }
}
