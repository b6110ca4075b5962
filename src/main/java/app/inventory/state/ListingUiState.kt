package app.inventory.state

/** The stock search's view state: the paged listing's one (app.paging.ui.LoadState). */
typealias ListingUiState = app.paging.ui.LoadState
