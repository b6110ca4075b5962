/*
 * Returns the pair's first element as the view state and ignores the Boolean.
 */
package product.listing.ui

import com.linecorp.oaplus.core.ui.model.ListingViewState

/**
 * Maps Pair<ListingViewState, Boolean> to ListingViewState.
 */
object ListingViewStateFromPair : (Pair<ListingViewState, Boolean>) -> ListingViewState {
    override fun invoke(it: Pair<ListingViewState, Boolean>): ListingViewState {
        return it.first
    }
}
