package datepicker

import androidx.compose.runtime.Composable
import org.threeten.bp.LocalDate

/** The kit's date picker dialog (dialog2's) as the general info editor calls it: a picked date confirms, none dismisses. */
@Composable
fun DatePickerDialog(currentDate: LocalDate, onDismiss: () -> Unit, onConfirm: (LocalDate) -> Unit, maxDate: LocalDate) =
    dialog2.DatePickerDialog(currentDate, onDismiss, { date -> if (date != null) onConfirm(date) else onDismiss() }, maxDate = maxDate)
