package textinput

/** A text field's value (its text and selection) under the name that the search screens use. */
typealias ListingScreenState = androidx.compose.ui.text.input.TextFieldValue
