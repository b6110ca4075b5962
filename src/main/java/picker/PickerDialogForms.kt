package picker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

// The date and time picker dialogs (dialog2's) in the form that the coupon's date-time range pickers call.

@Composable
fun DatePickerDialog(
    initial: LocalDate?,
    onDismiss: () -> Unit,
    onPick: (LocalDate?) -> Unit,
    properties: DialogProperties,
    modifier: Modifier,
    minDate: LocalDate,
    maxDate: LocalDate,
) = dialog2.DatePickerDialog(initial, onDismiss, onPick, modifier, minDate, maxDate, properties)

@Composable
fun TimePickerDialog(
    initial: LocalTime?,
    onDismiss: () -> Unit,
    onPick: (LocalTime?) -> Unit,
    properties: DialogProperties,
    modifier: Modifier,
) = dialog2.TimePickerDialog(initial, onDismiss, onPick, modifier, properties)
