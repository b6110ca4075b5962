/*
 * Function object that returns the ListingViewState it is given, unchanged.
 */
package shipping.method.ui

import com.linecorp.renvizo.core.ui.model.ListingViewState

object ListingViewStateIdentity: (ListingViewState) -> ListingViewState {
    override fun invoke(state: ListingViewState): ListingViewState = state
}
