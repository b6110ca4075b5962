package ui

/** A text field's state (text and selection), as the tag manager keeps the tag being typed. */
typealias ListingScreenState = androidx.compose.ui.text.input.TextFieldValue
