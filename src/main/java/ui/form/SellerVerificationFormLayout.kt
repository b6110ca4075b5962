package ui.form

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue

/** A titled card of a form (the mobile number step's Add My Shop OA card): a section with its title above the content. */
@Composable
fun FormCard(title: @Composable () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    FormSection(title = title, modifier = modifier) { content() }

/** The form's text field inside a section, in the text [style] given. */
@Composable
fun FormSectionTextField(
    value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
    label: (@Composable () -> Unit)? = null, placeholder: (@Composable () -> Unit)? = null, leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null, isError: Boolean = false, style: TextStyle,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default, singleLine: Boolean = false, maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
) = CompositionLocalProvider(LocalTextStyle provides LocalTextStyle.current.merge(style)) {
    FormTextField(
        value, onValueChange, modifier, enabled, label = label, placeholder = placeholder, leadingIcon = leadingIcon,
        trailingIcon = trailingIcon, isError = isError, keyboardOptions = keyboardOptions, singleLine = singleLine, maxLines = maxLines,
    )
}
