/*
 * Wraps material3's OutlinedTextField so form code can pass either a String or a TextFieldValue,
 * then adds two single-line overloads that choose what the supporting-text slot shows. For a
 * String, the generic version builds a TextFieldValue from the caller's text plus a remembered
 * selection and composition, and reports back only the text. A TextFieldValue goes in and comes
 * out unchanged. Both overloads delegate with singleLine = true and show the error in place of the
 * hint or description while isError is set, so the caller owns the error state.
 */
package ui.form

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The form's outlined text field, over a String or a TextFieldValue (T is one of the two); the slots
 * are material3's. For a String the field keeps the cursor itself and reports only text changes.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> FormTextField(
    value: T,
    onValueChange: (T) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    prefix: (@Composable () -> Unit)? = null,
    suffix: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
) {
    // Kept only for the String case, so the cursor survives recomposition. It starts at
    // TextRange.Zero, which puts the cursor before the first character.
    var selection by remember { mutableStateOf(TextRange.Zero) }
    var composition by remember { mutableStateOf<TextRange?>(null) }
    // T must be String or TextFieldValue: anything that is not a TextFieldValue is cast to String.
    // TextFieldValue clamps the stored range to the text, so a selection of 5..5 over new text
    // "abc" becomes 3..3.
    val field = value as? TextFieldValue ?: TextFieldValue(value as String, selection, composition)
    // The first five arguments are positional, in OutlinedTextField's order: value, onValueChange,
    // modifier, enabled, readOnly.
    OutlinedTextField(
        field,
        { changed ->
            if (value is TextFieldValue) {
                (onValueChange as (TextFieldValue) -> Unit)(changed)
            } else {
                // Stored before the text check, so cursor moves and IME composition are kept even
                // when the text is unchanged. Without this, the next recomposition would rebuild
                // the field with the old selection and the cursor would jump back.
                selection = changed.selection
                composition = changed.composition
                // Only text edits reach the caller. With value "ab", moving the cursor sends
                // nothing, while typing "c" sends "abc". The field shows whatever value the caller
                // passes next, so a caller that ignores the call keeps "ab".
                if (changed.text != value) (onValueChange as (String) -> Unit)(changed.text)
            }
        },
        modifier, enabled, readOnly, label = label, placeholder = placeholder, leadingIcon = leadingIcon,
        trailingIcon = trailingIcon, prefix = prefix, suffix = suffix, supportingText = supportingText, isError = isError,
        visualTransformation = visualTransformation, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions,
        singleLine = singleLine, maxLines = maxLines, minLines = minLines,
    )
}

/**
 * The field with a hint under it, as the promotion's apply-to-all sheet builds it: the supporting text (the error)
 * takes the hint's place while [isError].
 */
@Composable
fun FormTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    supportingText: @Composable () -> Unit,
    hint: @Composable () -> Unit,
    suffix: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) = FormTextField(
    value, onValueChange, modifier, enabled, label = label, placeholder = placeholder, suffix = suffix,
    supportingText = { if (isError) supportingText() else hint() }, isError = isError,
    visualTransformation = visualTransformation, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = true,
)

/**
 * The field with a unit after the text and a description under it, as the promotion's variant sheet builds it: the
 * error content takes the description's place while [isError].
 */
@Composable
fun FormTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: (@Composable () -> Unit)? = null,
    description: (@Composable () -> Unit)? = null,
    errorContent: @Composable () -> Unit,
    trailingText: @Composable () -> Unit,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) = FormTextField(
    value, onValueChange, modifier, enabled, label = label, suffix = trailingText,
    supportingText = { if (isError) errorContent() else description?.invoke() }, isError = isError,
    visualTransformation = visualTransformation, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = true,
)
