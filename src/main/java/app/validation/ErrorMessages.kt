package app.validation

import androidx.compose.runtime.Composable
import error.Error
import error.errorMessageText

/** A field's error messages in the composition's context, under the name that the juristic form's phone field calls. */
@Composable
fun errorMessage(errors: List<Error>?): String = errorMessageText(errors)
