package c3

/** A text field's value (text and selection), as the MyPayment form states name it. */
typealias ListingScreenState = androidx.compose.ui.text.input.TextFieldValue
