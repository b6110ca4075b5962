package common.validation

import androidx.compose.runtime.Composable

/** A field's validation error: the app's error with its code. */
typealias ValidationError = error.Error

/** The errors' messages in the app's language, as one text. */
@Composable
fun validationMessage(errors: List<ValidationError>): String = error.errorMessages(errors)
