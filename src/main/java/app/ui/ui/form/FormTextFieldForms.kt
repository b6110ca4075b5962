package app.ui.ui.form

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import ui.form.FormTextField

/**
 * The form's text field (ui.form.FormTextField) as the stock editor calls it: a label, a leading icon, and the
 * field's error text under it; [isSuccess] tells a value that can be saved, which shows no error outline.
 */
@Composable
fun formTextField(
    text: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: @Composable () -> Unit,
    icon: (@Composable () -> Unit)? = null,
    errorContent: @Composable () -> Unit,
    isSuccess: Boolean,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
) = FormTextField(
    text, onValueChange, modifier, enabled, label = label, leadingIcon = icon, supportingText = errorContent,
    isError = !isSuccess && text.text.isNotEmpty(), visualTransformation = visualTransformation,
    keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = singleLine, maxLines = maxLines,
)
