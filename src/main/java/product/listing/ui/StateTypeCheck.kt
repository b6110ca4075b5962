package product.listing.ui

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

/**
 * Wraps stateSource.refresh into a () -> Boolean that callers can pass where a predicate is expected.
 */
class StateTypeCheck(private val stateSource: CombinedLoadStates) : () -> Boolean {
    override fun invoke(): Boolean {
        // True for LoadState.Loading and any of its subtypes. A null result from refresh gives false.
        return stateSource.refresh is LoadState.Loading
    }
}
