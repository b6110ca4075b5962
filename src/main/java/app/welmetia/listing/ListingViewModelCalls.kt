package app.welmetia.listing

import app.welmetia.viewmodel.WelmeTiaListingViewModel

/** The search listing's pages, under the name the listing screen's paging provider reads them by. */
internal val WelmeTiaListingViewModel.State.SearchListing.promotions get() = listing

// The main listing's state under the names the listing screen reads it by: the tab, the count, the sort (its "filter"),
// the status tags and its pages.
internal val WelmeTiaListingViewModel.promotion: WelmeTiaListingViewModel.State.MainListing get() = mainListing
internal val WelmeTiaListingViewModel.State.tabState get() = status
internal val WelmeTiaListingViewModel.State.selectedTab get() = status
internal val WelmeTiaListingViewModel.State.countState get() = count
internal val WelmeTiaListingViewModel.State.filterState get() = sortState
internal val WelmeTiaListingViewModel.State.tagsState get() = items
internal val WelmeTiaListingViewModel.State.MainListing.searchListing get() = listing

/** The sort's and a status tag's names, as the listing's floating button and filter row show them. */
@androidx.compose.runtime.Composable
internal fun feature.welmetia.filter.ListingHeader.getFullName(): String = fullName

@androidx.compose.runtime.Composable
internal fun feature.welmetia.filter.FilterTag.getFullName(): String = fullName
