package com.linecorp.oaplus.core.ui.model

/** The app's listing view state under the package that the product listing names. */
typealias ListingViewState = com.linecorp.renvizo.core.ui.model.ListingViewState
