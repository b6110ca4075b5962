package app.ui.error

import androidx.compose.runtime.Composable
import error.Error

/** A field's error messages (none when it has none), in the call form of the juristic form's Thai error texts. */
@Composable
fun List<Error>?.errorMessages(): String = error.errorMessages(this)
