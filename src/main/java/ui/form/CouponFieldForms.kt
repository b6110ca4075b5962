package ui.form

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The field in the coupon editor's terms form: under it the error ([supporting], while [error]) and a counter at the
 * bottom corner.
 */
@Composable
fun FormTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: @Composable () -> Unit,
    bottomCorner: @Composable () -> Unit,
    placeholder: @Composable () -> Unit,
    supporting: @Composable (AnimatedVisibilityScope) -> Unit,
    error: Boolean,
    options: KeyboardOptions,
    minLines: Int = 1,
) = FormTextField(
    value, onValueChange, modifier, enabled, label = label, placeholder = placeholder,
    supportingText = {
        Column {
            AnimatedVisibility(error) { supporting(this) }
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) { bottomCorner() }
        }
    },
    isError = error, keyboardOptions = options, minLines = minLines,
)

/**
 * The number field of the coupon editor's discount: [leftUnit] before the value, [rightUnit] after it, and
 * [errorComposable] under it while [isError].
 */
@Composable
fun FormTextField(
    state: TextFieldValue,
    onChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: @Composable () -> Unit,
    placeholder: @Composable () -> Unit,
    errorComposable: @Composable () -> Unit,
    isError: Boolean,
    keyboardOptions: KeyboardOptions,
    leftUnit: (@Composable () -> Unit)? = null,
    rightUnit: (@Composable () -> Unit)? = null,
) = FormTextField(
    state, onChange, modifier, enabled, label = label, placeholder = placeholder, prefix = leftUnit, suffix = rightUnit,
    supportingText = { if (isError) errorComposable() }, isError = isError, keyboardOptions = keyboardOptions, singleLine = true,
)

/** The date-time field of the coupon editor's validity period: [label] over the value, [supportingText] while [isError]. */
@Composable
fun FormDateTimeField(
    value: datetime.TimeValue?,
    onClick: (DateTimeField) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    label: @Composable () -> Unit,
    supportingText: @Composable () -> Unit,
    isError: Boolean,
) = Column(modifier) {
    label()
    FormDateTimeField(
        date = value?.toLocalDate()?.toString().orEmpty(),
        hour = value?.let { "%02d".format(it.hour) }.orEmpty(),
        minute = value?.let { "%02d".format(it.minute) }.orEmpty(),
        onClick = onClick,
        enabled = enabled,
        supportingText = if (isError) supportingText else null,
    )
}

/** The number field of the coupon editor's limits: [errorText] under it while [isError], else [supportingText]. */
@Composable
fun FormTextField(
    modifier: Modifier = Modifier,
    state: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    enabled: Boolean = true,
    isError: Boolean = false,
    label: @Composable () -> Unit,
    placeholder: @Composable () -> Unit,
    errorText: @Composable () -> Unit,
    supportingText: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    maxLines: Int = Int.MAX_VALUE,
) = FormTextField(
    state, onValueChange, modifier, enabled, label = label, placeholder = placeholder,
    supportingText = { if (isError) errorText() else supportingText?.invoke() }, isError = isError,
    keyboardOptions = keyboardOptions, maxLines = maxLines,
)

/** A titled group of the coupon editor's form (its minimum spending condition's options). */
@Composable
fun FormField(modifier: Modifier = Modifier, title: @Composable () -> Unit, content: @Composable () -> Unit) =
    Column(modifier.fillMaxWidth()) {
        title()
        content()
    }
