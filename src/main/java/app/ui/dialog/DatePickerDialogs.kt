package app.ui.dialog

import androidx.compose.runtime.Composable
import org.threeten.bp.LocalDate

/** The kit's date picker dialog (datepicker's) as the contact person editor calls it. */
@Composable
fun DatePickerDialog(date: LocalDate, onDismiss: () -> Unit, onConfirm: (LocalDate) -> Unit, max: LocalDate) =
    datepicker.DatePickerDialog(date, onDismiss, onConfirm, max)
