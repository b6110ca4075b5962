package app.listing

/** A text field's state (text and selection), as the stock editor's inputs keep it (ui.ListingScreenState). */
typealias ListingScreenState = androidx.compose.ui.text.input.TextFieldValue
