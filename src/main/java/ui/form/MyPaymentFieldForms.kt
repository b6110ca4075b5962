package ui.form

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

// The kit's fields in the forms that the MyPayment general info editor calls.

/** The selector field with its error under it while [isError]. */
@Composable
fun FormSelectorField(
    modifier: Modifier = Modifier, value: String?, enabled: Boolean = true, isError: Boolean, onClick: () -> Unit,
    label: (@Composable () -> Unit)? = null, placeholder: (@Composable () -> Unit)? = null, error: @Composable () -> Unit,
    trailingIcon: (@Composable BoxScope.() -> Unit)? = null,
) = Column(modifier) {
    FormSelectorField(value = value, enabled = enabled, onClick = onClick, label = label, placeholder = placeholder, trailingIcon = trailingIcon)
    if (isError) error()
}

/** The text field with its supporting text always under it, its error above that while [isError]. */
@Composable
@JvmName("formTextFieldWithSupportingText")
fun FormTextField(
    value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
    label: (@Composable () -> Unit)? = null, error: @Composable () -> Unit, placeholder: (@Composable () -> Unit)? = null,
    supportingText: @Composable () -> Unit, isError: Boolean = false, visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default, keyboardActions: KeyboardActions = KeyboardActions.Default,
) = FormTextField<TextFieldValue>(
    value, onValueChange, modifier, enabled, label = label, placeholder = placeholder,
    supportingText = { Column { if (isError) error(); supportingText() } }, isError = isError,
    visualTransformation = visualTransformation, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = true,
)

/** The text field with its error (`errorContent`) under it while [isError], then its supporting text (the contact person editor). */
@Composable
@JvmName("formTextFieldWithErrorContent")
fun FormTextField(
    value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
    label: (@Composable () -> Unit)? = null, placeholder: (@Composable () -> Unit)? = null, errorContent: @Composable () -> Unit,
    supportingText: (@Composable () -> Unit)? = null, isError: Boolean = false, visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default, keyboardActions: KeyboardActions = KeyboardActions.Default,
) = FormTextField(
    value, onValueChange, modifier, enabled, label, error = errorContent, placeholder = placeholder, supportingText = supportingText ?: {},
    isError = isError, visualTransformation = visualTransformation, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions,
)

/** The selector field with its error (`errorContent`) under it while [isError], and an icon at its end. */
@Composable
fun FormSelectorField(
    modifier: Modifier = Modifier, value: String?, enabled: Boolean = true, onClick: () -> Unit,
    label: (@Composable () -> Unit)? = null, placeholder: (@Composable () -> Unit)? = null, errorContent: @Composable () -> Unit,
    trailingIcon: @Composable () -> Unit, isError: Boolean,
) = FormSelectorField(modifier, value, enabled, isError, onClick, label, placeholder, errorContent, { trailingIcon() })

/** A form section under the name that the MyPayment address editor calls it by. */
@Composable
fun Section(title: @Composable () -> Unit, modifier: Modifier = Modifier, content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit) =
    FormSection(title, modifier, content = content)

/** The text field with an icon at its end, in the given text style (the juristic form's phone number). */
@Composable
@JvmName("formTextFieldWithTrailingAndStyle")
fun FormTextField(
    value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
    label: (@Composable () -> Unit)? = null, trailing: (@Composable () -> Unit)? = null, supportingText: (@Composable () -> Unit)? = null,
    isError: Boolean = false, style: app.ui.FormTextFieldStyle, keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = false,
) = androidx.compose.runtime.CompositionLocalProvider(androidx.compose.material3.LocalTextStyle provides style.textStyle) {
    FormTextField<TextFieldValue>(
        value, onValueChange, modifier, enabled, label = label, trailingIcon = trailing, supportingText = supportingText,
        isError = isError, keyboardOptions = keyboardOptions, singleLine = singleLine,
    )
}
