package product.listing.ui

import com.linecorp.oaplus.core.ui.model.ListingViewState

/**
 * Maps the empty flag of the pair to the Empty or List view state.
 */
object EmptyOrListStateMapper : (Pair<ListingViewState, Boolean>) -> ListingViewState {
    /**
     * Ignores the pair's state: true gives Empty, false gives List.
     */
    override fun invoke(pair: Pair<ListingViewState, Boolean>): ListingViewState {
        return if (pair.second) ListingViewState.Empty else ListingViewState.List
    }
}
