package common.datepicker

import androidx.compose.runtime.Composable
import org.threeten.bp.LocalDate

/** The date picker dialog (dialog2's), between [minDate] and [maxDate]; a confirmed pick (or none) goes to [onConfirmDate]. */
@Composable
fun DateDatePicker(selectedDate: LocalDate?, onDismissRequest: () -> Unit, onConfirmDate: (LocalDate?) -> Unit, minDate: LocalDate, maxDate: LocalDate) =
    dialog2.DatePickerDialog(selectedDate, onDismissRequest, onConfirmDate, minDate = minDate, maxDate = maxDate)
