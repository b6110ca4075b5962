package c3

/** A text field's value (text and selection), as the MyPayment form states name it. */
typealias ListingScreenState = androidx.compose.ui.text.input.TextFieldValue

/** The same under the decompiled code's short name (the product picker's and search bars' query fields). */
typealias p0_2 = androidx.compose.ui.text.input.TextFieldValue
