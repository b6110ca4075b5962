package input

// Compose's text field value under the name that the MyPayment address editor's house number field takes.
typealias ListingScreenState = androidx.compose.ui.text.input.TextFieldValue
