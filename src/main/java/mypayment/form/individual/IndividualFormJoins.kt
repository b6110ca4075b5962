package mypayment.form.individual

import androidx.compose.ui.text.input.TextFieldValue

/** A form field's text, as the individual form's summaries read the fields' values. */
internal val TextFieldValue.value: String get() = text
