package ui.form

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

// The form fields as the pre-order form calls them: the error content shown under the field while error is set.

/** The selector field with its error content under it while [error]. */
@Composable
fun FormSelectorField(
    modifier: Modifier = Modifier,
    value: String?,
    onClick: () -> Unit,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    errorContent: @Composable () -> Unit,
    trailingIcon: (@Composable BoxScope.() -> Unit)? = null,
    error: Boolean = false,
) = Column(modifier) {
    FormSelectorField(value = value, onClick = onClick, label = label, placeholder = placeholder, trailingIcon = trailingIcon)
    if (error) errorContent()
}

/** The text field with its error content under it while [error]. */
@Composable
fun FormTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    errorContent: @Composable () -> Unit,
    error: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) = FormTextField(value, onValueChange, modifier, label = label, placeholder = placeholder, error = errorContent, isError = error, keyboardOptions = keyboardOptions)
