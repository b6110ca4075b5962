package app.welmetia.listing

import app.ui.state.FilterTagSelectionState

/** Whether a filter tag is picked, under the name that the promotion filters read it by. */
internal val FilterTagSelectionState.Item<*>.isSelected: Boolean get() = selected

/** The shop's recent promotion searches, in the getter form that the search reads them by. */
internal fun app.welmetia.viewmodel.WelmeTiaListingViewModel.getRecentSearches() = recentSearches

/**
 * Searches for [query] from the search field or a recent search: the field gives up its focus (the keyboard
 * closes), the search listing takes the query and the query joins the recent searches.
 */
internal fun submitSearchFromFocus(
    focusManager: androidx.compose.ui.focus.FocusManager,
    viewModel: app.welmetia.viewmodel.WelmeTiaListingViewModel,
    query: androidx.compose.ui.text.input.TextFieldValue,
) {
    focusManager.clearFocus()
    viewModel.searchListing.query.value = query
    viewModel.pushToRecentSearch(query.text)
}
