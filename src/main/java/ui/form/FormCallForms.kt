package ui.form

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.VisualTransformation

// The form fields in the decompiled call form: slots are composable lambda instances (label, supporting
// text or counter, placeholder, and the error, shown while isError); bit n of `default` leaves parameter n
// at its default.

@Suppress("UNCHECKED_CAST")
private fun slot(content: Any?) = content as (@Composable () -> Unit)?

@Composable
private fun FieldError(isError: Boolean, error: Any?) {
    if (error != null) Column { AnimatedVisibility(isError) { invokeSlot(error, this, currentComposer) } }
}

/**
 * Calls a one-argument composable slot: a composable lambda instance is called as one (Kotlin's checked cast to a
 * function type reads every ComposableLambda as arity 2), a plain lambda as itself.
 */
@Suppress("UNCHECKED_CAST")
fun invokeSlot(slot: Any, argument: Any?, composer: Composer) {
    if (slot is ComposableLambda) slot.invoke(argument, composer, 0) else (slot as (Any?, Composer, Int) -> Any?)(argument, composer, 0)
}

fun <T> FormTextField(
    value: T, onValueChange: (T) -> Unit, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
    label: Any?, supporting: Any?, placeholder: Any?, error: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?,
    suffix: Any?, slot13: Any?, isError: Boolean, visualTransformation: VisualTransformation?,
    keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int,
    interactionSource: Any?, shape: Any?, colors: Any?,
    composer: Composer, changed: Int, changed1: Int, changed2: Int, default: Int,
) = composer.call {
    FormTextField(
        value, onValueChange, modifier ?: Modifier, enabled = default and 8 != 0 || enabled, readOnly = default and 16 == 0 && readOnly,
        label = slot(label), placeholder = slot(placeholder), leadingIcon = slot(leadingIcon), trailingIcon = slot(trailingIcon),
        prefix = slot(prefix), suffix = slot(suffix),
        supportingText = { Column { FieldError(isError, error); slot(supporting)?.invoke() } }, isError = isError,
        visualTransformation = visualTransformation ?: VisualTransformation.None,
        keyboardOptions = keyboardOptions ?: KeyboardOptions.Default, keyboardActions = keyboardActions ?: KeyboardActions.Default,
        singleLine = singleLine, maxLines = if (default and (1 shl 19) != 0) (if (singleLine) 1 else Int.MAX_VALUE) else maxLines,
        minLines = if (default and (1 shl 20) != 0) 1 else minLines,
    )
}

fun FormSelectorField(
    modifier: Modifier?, value: String?, enabled: Boolean, onClick: () -> Unit, label: Any?, slot5: Any?,
    placeholder: Any?, error: Any?, supporting: Any?, slot9: Any?, slot10: Any?, slot11: Any?, slot12: Any?, slot13: Any?,
    isError: Boolean, slot15: Any?, slot16: Any?,
    composer: Composer, changed: Int, changed1: Int, default: Int,
) = composer.call {
    Column(modifier ?: Modifier) {
        FormSelectorField(value = value, enabled = default and 4 != 0 || enabled, onClick = onClick, label = slot(label), placeholder = slot(placeholder))
        FieldError(isError, error)
        slot(supporting)?.invoke()
    }
}

/** The summary row with its value given as `value`. */
@Composable
fun FormFieldSummary(modifier: Modifier = Modifier, label: @Composable () -> Unit, value: @Composable () -> Unit) =
    FormFieldSummary(modifier, label, content = value)

/** The selector field with its value as title, the field's errors as supporting text under it (the shipping form). */
@Composable
fun FormSelectorField(
    modifier: Modifier = Modifier,
    title: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
    label: (@Composable () -> Unit)? = null,
    supportingText: @Composable () -> Unit,
    trailingIcon: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
) = Column(modifier) {
    FormSelectorField(value = title, enabled = enabled, onClick = onClick, label = label, trailingIcon = if (trailingIcon != null) { { trailingIcon() } } else null)
    if (isError) supportingText()
}

/**
 * A text field with its hint as the placeholder and its error under it while [isError], and content before and after
 * the text (the shipping form's fee: the currency and "per order").
 */
@Composable
fun FormTextField(
    value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
    label: (@Composable () -> Unit)? = null, hint: @Composable () -> Unit, error: @Composable () -> Unit,
    leadingContent: (@Composable () -> Unit)? = null, trailingContent: (@Composable () -> Unit)? = null, isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None, keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = false, maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
) = FormTextField(
    value, onValueChange, modifier, enabled, label = label, placeholder = hint, prefix = leadingContent,
    suffix = trailingContent, supportingText = if (isError) error else null, isError = isError,
    visualTransformation = visualTransformation, keyboardOptions = keyboardOptions, singleLine = singleLine, maxLines = maxLines,
)

/** The field with its error under it while [isError], and a unit before or after the text, as the editor's no-variant sheet calls it. */
@Composable
fun FormTextField(
    value: androidx.compose.ui.text.input.TextFieldValue, onValueChange: (androidx.compose.ui.text.input.TextFieldValue) -> Unit,
    modifier: Modifier = Modifier, enabled: Boolean = true, label: (@Composable () -> Unit)? = null, error: @Composable () -> Unit,
    placeholder: (@Composable () -> Unit)? = null, prefix: (@Composable () -> Unit)? = null, suffix: (@Composable () -> Unit)? = null,
    isError: Boolean = false, visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default, keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false, maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
) = FormTextField(
    value, onValueChange, modifier, enabled, label = label, placeholder = placeholder, prefix = prefix, suffix = suffix,
    supportingText = if (isError) error else null, isError = isError, visualTransformation = visualTransformation,
    keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = singleLine, maxLines = maxLines,
)

/** The field over a String with its supporting text and units, which shows the keyboard when it gains focus if asked (the apply-to-all sheet). */
@Composable
fun FormTextField(
    value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, label: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null, placeholder: (@Composable () -> Unit)? = null,
    prefix: (@Composable () -> Unit)? = null, suffix: (@Composable () -> Unit)? = null, isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None, keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default, shouldShowKeyboardOnFocus: Boolean, minLines: Int = 1,
) {
    val keyboard = androidx.compose.ui.platform.LocalSoftwareKeyboardController.current
    FormTextField(
        value, onValueChange,
        modifier.onFocusChanged { if (shouldShowKeyboardOnFocus && it.isFocused) keyboard?.show() },
        label = label, placeholder = placeholder, prefix = prefix, suffix = suffix, supportingText = supportingText, isError = isError,
        visualTransformation = visualTransformation, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, minLines = minLines,
    )
}

/** A labelled field with its error message shown below while hasError (the product editor's image field). */
@Composable
fun FormField(
    description: (@Composable () -> Unit)?,
    errorMessage: @Composable () -> Unit,
    labelContent: @Composable () -> Unit,
    hasError: Boolean,
    content: @Composable () -> Unit,
) = FormField(label = labelContent, description = { description?.invoke(); Column { AnimatedVisibility(hasError) { errorMessage() } } }, content = content)

/** The field over a TextFieldValue with its error content under it while [isError], in the given text style (the MyPayment OTP's phone number). */
@Composable
fun FormTextField(
    value: androidx.compose.ui.text.input.TextFieldValue, onValueChange: (androidx.compose.ui.text.input.TextFieldValue) -> Unit,
    modifier: Modifier = Modifier, label: (@Composable () -> Unit)? = null, placeholder: (@Composable () -> Unit)? = null,
    errorContent: @Composable () -> Unit, isError: Boolean = false, style: app.ui.FormTextFieldStyle,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default, keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
) = androidx.compose.runtime.CompositionLocalProvider(androidx.compose.material3.LocalTextStyle provides style.textStyle) {
    FormTextField(
        value, onValueChange, modifier, label = label, placeholder = placeholder, supportingText = if (isError) errorContent else null,
        isError = isError, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = singleLine,
    )
}

/**
 * A form section in the decompiled call form (the variant editor's images section): its title's string id, its
 * trailing icons (NavigableFormSectionIconScope) in the header row and its content (NavigableFormSectionContentScope).
 */
fun FormSection(title: Int, modifier: Modifier?, trailing: Any, content: Any, composer: Composer, changed: Int, default: Int) =
    composer.call {
        formsection.FormSection(
            title = { androidx.compose.material.Text(androidx.compose.ui.res.stringResource(title)) },
            modifier = modifier ?: Modifier,
            trailing = { invokeSlot(trailing, this, currentComposer) },
        ) { invokeSlot(content, NavigableFormSectionContentScope, currentComposer) }
    }
