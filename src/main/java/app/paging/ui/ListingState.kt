package app.paging.ui

/** A paged listing's view state (loading, list, empty, refresh error), as the listings name it. */
typealias ListingState = LoadState
