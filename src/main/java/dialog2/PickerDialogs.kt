/*
 * Wraps the Material 3 time and date pickers in dialogs and converts between threeten local values
 * and the pickers' state. The time dialog starts a 24-hour picker from an optional LocalTime and
 * hands back a LocalTime on confirm. The date dialog turns an optional LocalDate into UTC
 * start-of-day milliseconds, allows only days between minDate and maxDate, and turns the chosen
 * milliseconds back into a LocalDate in UTC. Cancel and outside dismissal call only
 * onDismissRequest and pass no value.
 */
package dialog2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerLayoutType
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerDialog(
    selectedTime: LocalTime?,
    onDismissRequest: () -> Unit,
    onConfirm: (LocalTime) -> Unit,
    modifier: Modifier = Modifier,
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
) {
    // A null selectedTime starts the picker at 00:00; the state is remembered, so the initial
    // values apply only when it is first created.
    val state = rememberTimePickerState(
        initialHour = selectedTime?.hour ?: 0,
        initialMinute = selectedTime?.minute ?: 0,
        is24Hour = true,
    )

    // The Material date picker dialog supplies the confirm and dismiss button frame; the explicit
    // import makes this call resolve to it and not to the local DatePickerDialog below.
    DatePickerDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = { onConfirm(LocalTime.of(state.hour, state.minute)) },
            ) {
                Text(stringResource(R.string.core_ui_dialog_action_confirm))
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismissRequest,
            ) {
                Text(stringResource(R.string.core_ui_dialog_action_cancel))
            }
        },
        modifier = modifier,
        properties = properties,
    ) {
        TimePicker(
            state = state,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 32.dp)
                .align(Alignment.CenterHorizontally),
            layoutType = TimePickerLayoutType.Vertical,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerDialog(
    selectedDate: LocalDate?,
    onDismissRequest: () -> Unit,
    onConfirm: (LocalDate?) -> Unit,
    modifier: Modifier = Modifier,
    minDate: LocalDate = LocalDate.MIN,
    maxDate: LocalDate = LocalDate.MAX,
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = true),
) {
    // The picker works in UTC milliseconds at the start of the selected day
    val selectedDateUtcTimeMillis = remember {
        // Remembered without keys, so this runs once per lifetime of the call site; a null
        // selectedDate leaves the picker with no initial selection.
        selectedDate
            ?.atStartOfDay()
            ?.toInstant(ZoneOffset.UTC)
            ?.toEpochMilli()
    }

    val state = rememberDatePickerState(
        initialSelectedDateMillis = selectedDateUtcTimeMillis,
        selectableDates = object : SelectableDates {
            override fun isSelectableYear(year: Int): Boolean {
                // Both ends are inclusive, so the years of minDate and maxDate can both be chosen.
                val years = minDate.year..maxDate.year
                return year in years
            }

            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                // The range runs from minDate's UTC midnight to maxDate's UTC midnight inclusive;
                // since the picker passes start-of-day milliseconds, maxDate itself is selectable.
                // The range is rebuilt on every call.
                val range = minDate.atStartOfDay().toInstant(ZoneOffset.UTC)..maxDate.atStartOfDay().toInstant(ZoneOffset.UTC)
                return range.contains(Instant.ofEpochMilli(utcTimeMillis))
            }
        },
    )

    DatePickerDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = {
                    onConfirm(
                        state.selectedDateMillis?.let { Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate() },
                    )
                },
            ) {
                Text(stringResource(R.string.core_ui_dialog_action_confirm))
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismissRequest,
            ) {
                Text(stringResource(R.string.core_ui_dialog_action_cancel))
            }
        },
        modifier = modifier,
        properties = properties,
    ) {
        DatePicker(state = state)
    }
}
