package coupon.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import datetime.TimeValue
import coupon.editor.DateTimeField
import picker.DatePickerDialog
import picker.TimePickerDialog

/**
 * Dispatcher that shows the correct picker dialog based on which field is being edited.
 *
 * @param field which [DateTimeField] to edit, or null when no dialog is open.
 * @param initialValue function that resolves the current [TimeValue] for each field.
 * @param onConfirm called with the newly picked value when the user confirms.
 * @param onDismiss called when the dialog is dismissed.
 * @param defaultStart supplies the lower bound used when no start value is set.
 *   Defaults to [NowSupplier] (current time).
 * @param defaultEnd supplies the upper bound used when no end value is set.
 *   Defaults to [MaxSupplier].
 */
@Composable
fun DateTimePickerRangeDialogs(
    field: DateTimeField?,
    initialValue: (DateTimeField) -> TimeValue?,
    onConfirm: (TimeValue?) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    properties: DialogProperties = DialogProperties(
        usePlatformDefaultWidth = true,
    ),
    defaultStart: () -> TimeValue = NowSupplier,
    defaultEnd: () -> TimeValue = MaxSupplier,
) {
    when (field) {
        DateTimeField.TimeStartedDate, DateTimeField.TimeEndedDate -> {
            val initial = initialValue(field)?.toDate()
            // An end date may not precede the chosen start; a start date, and an end date with no
            // start yet, are bounded below by defaultStart.
            val minDate = (if (field == DateTimeField.TimeEndedDate) {
                initialValue(DateTimeField.TimeStartedDate)?.toDate()
            } else {
                null
            }) ?: defaultStart().toDate()
            // A start date may not pass the chosen end; the end date itself is only capped by
            // defaultEnd.
            val maxDate = (if (field == DateTimeField.TimeEndedDate) {
                null
            } else {
                initialValue(DateTimeField.TimeEndedDate)?.toDate()
            }) ?: defaultEnd().toDate()
            // A picked start date becomes 00:00 and an end date 23:59, but an existing value keeps
            // its own hour and minute, so only the day changes. A null pick is ignored and nothing
            // is confirmed.
            DatePickerDialog(
                initial = initial,
                onDismiss = { onDismiss() },
                onPick = { date ->
                    if (date == null) return@DatePickerDialog
                    val current = initialValue(field)
                    val next = if (field.isStarted()) date.atStartOfDay() else date.atTime(23, 59, 0)
                    onConfirm(
                        if (current != null) next.withHour(current.hour).withMinute(current.minute) else next
                    )
                },
                properties = properties,
                modifier = modifier,
                minDate = minDate,
                maxDate = maxDate,
            )
        }

        DateTimeField.TimeStartedTime, DateTimeField.TimeEndedTime -> {
            val current = initialValue(field)
            val initial = current?.toTime()
            TimePickerDialog(
                initial = initial,
                onDismiss = { onDismiss() },
                onPick = { picked ->
                    if (picked == null) return@TimePickerDialog
                    // Without a value of its own, the date is taken from the opposite bound.
                    val composedDateTime = initialValue(field) ?: if (field.isStarted()) {
                        val old = initialValue(DateTimeField.TimeEndedTime) ?: TimeValue.now()
                        // Clamped so the borrowed date is never later than defaultEnd.
                        minOf(old, defaultEnd())
                    } else {
                        val old = initialValue(DateTimeField.TimeStartedTime) ?: TimeValue.now()
                        // Clamped so the borrowed date is never earlier than defaultStart.
                        maxOf(old, defaultStart())
                    }
                    val dateTime = composedDateTime?.withHour(picked.hour)
                    onConfirm(dateTime?.withMinute(picked.minute))
                },
                properties = properties,
                modifier = modifier,
            )
        }

        // A null field keeps every picker closed.
        null -> {
            // No picker to display.
        }

        else -> {}
    }
}
