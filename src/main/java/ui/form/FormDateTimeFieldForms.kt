package ui.form

import androidx.compose.runtime.Composable
import datetime.TimeValue

/**
 * The date-time field given its value (the coupon filter's period): the value's date, hour and minute are shown,
 * [subtitle] stands in an empty date, and [supportingText] (the field's errors) shows only while [isError].
 */
@Composable
fun FormDateTimeField(
    value: TimeValue?,
    onValueChange: (DateTimeField) -> Unit,
    isError: Boolean,
    subtitle: @Composable () -> Unit,
    supportingText: @Composable () -> Unit,
) = FormDateTimeField(
    date = value?.toLocalDate()?.toString().orEmpty(),
    hour = value?.let { "%02d".format(it.hour) }.orEmpty(),
    minute = value?.let { "%02d".format(it.minute) }.orEmpty(),
    onClick = onValueChange,
    prefix = subtitle,
    supportingText = if (isError) supportingText else null,
)
