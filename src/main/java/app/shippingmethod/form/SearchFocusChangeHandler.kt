/*
 * Records the search field's focus on every change. Whenever the field gains focus, it also pops
 * the back stack back to the SearchSuggestions route.
 */
package app.shippingmethod.form

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.navigation.NavController

internal class SearchFocusChangeHandler(
    private val navController: NavController,
    private val searchFocused: MutableState<Boolean>,
) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        setSearchFocused(this.searchFocused, it.isFocused)
        if (it.isFocused) {
            // With inclusive false, SearchSuggestions itself stays and only the entries above it
            // are removed. If that route is not on the stack, nothing is popped.
            this.navController.popBackStack("SearchSuggestions", false)
        }
    }
}
