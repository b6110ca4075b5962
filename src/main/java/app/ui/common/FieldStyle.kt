package app.ui.common

/** The form fields' text style (`FieldStyle.default()`), as the juristic form's phone number field names it. */
typealias FieldStyle = app.ui.FormTextFieldStyle

/** The text cut to at most [max] characters. */
fun limitLength(text: String, max: Int): String = text.take(max)
