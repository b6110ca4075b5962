package app.welmetia.listing

import app.welmetia.viewmodel.WelmeTiaListingViewModel

/** The search listing's pages, under the name the listing screen's paging provider reads them by. */
internal val WelmeTiaListingViewModel.State.SearchListing.promotions get() = listing
