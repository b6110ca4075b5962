package textinput

/** A text field's value (its text and selection) under the name that the search screens use. */
typealias ListingScreenState = androidx.compose.ui.text.input.TextFieldValue

/** Moves the focus to this text field and shows the soft keyboard for it (a quick reply put into the chat's input). */
fun android.widget.EditText.requestInputFocus() {
    if (requestFocus()) context.getSystemService(android.view.inputmethod.InputMethodManager::class.java)?.showSoftInput(this, 0)
}
