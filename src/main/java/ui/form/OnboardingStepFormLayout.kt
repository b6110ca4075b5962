package ui.form

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle

/** A titled card of a form (the mobile number step's Add My Shop OA card): a section with its title above the content. */
@Composable
fun FormCard(title: @Composable () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    FormSection(title = title, modifier = modifier) { content() }

/** The form's text field inside a section, in the text [style] given. */
@Composable
fun FormSectionTextField(
    value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
    label: (@Composable () -> Unit)? = null, placeholder: (@Composable () -> Unit)? = null, leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null, isError: Boolean = false, style: app.ui.FormTextFieldStyle,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default, singleLine: Boolean = false, maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
) = CompositionLocalProvider(LocalTextStyle provides style.textStyle) {
    FormTextField(
        value, onValueChange, modifier, enabled, label = label, placeholder = placeholder, leadingIcon = leadingIcon,
        trailingIcon = trailingIcon, isError = isError, keyboardOptions = keyboardOptions, singleLine = singleLine, maxLines = maxLines,
    )
}

/** A field with its error in place of its helper text while [isError] (the product preview's images). */
@Composable
fun FormField(
    modifier: Modifier = Modifier, label: (@Composable () -> Unit)? = null, error: @Composable () -> Unit, helper: @Composable () -> Unit,
    isError: Boolean, content: @Composable () -> Unit,
) = FormField(modifier, label = label, description = if (isError) error else helper, content = content)

/** The form's text field with its error under it while [isError] (the product preview's name and price). */
@Composable
fun FormTextField(
    value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier = Modifier, label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null, error: @Composable () -> Unit, suffix: (@Composable () -> Unit)? = null,
    isError: Boolean = false, visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default, singleLine: Boolean = false, maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
) = FormTextField(
    value, onValueChange, modifier, label = label, placeholder = placeholder, suffix = suffix, supportingText = error.takeIf { isError },
    isError = isError, visualTransformation = visualTransformation, keyboardOptions = keyboardOptions, singleLine = singleLine, maxLines = maxLines,
)

/** A selector field with its error under it while [isError] (the product preview's category). */
@Composable
fun FormSelectorField(
    modifier: Modifier = Modifier, value: String?, onClick: () -> Unit, label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null, error: @Composable () -> Unit, isError: Boolean = false, maxLines: Int = Int.MAX_VALUE,
) = Column {
    FormSelectorField(modifier, value, onClick = onClick, label = label, placeholder = placeholder)
    if (isError) ProvideTextStyle(MaterialTheme.typography.caption.copy(color = app.ui.paletteColor19), error)
}
