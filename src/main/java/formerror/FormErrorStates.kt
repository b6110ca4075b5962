package formerror

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.state.ErrorMap
import app.ui.state.errorMessages
import app.ui.state.errorMessagesFor

/** All the errors of a form section as one text, as state (app.ui.state's errorMessages), as the individual form's address error reads it. */
@Composable
fun collectErrorAsState(errors: ErrorMap?): State<String> = errors.errorMessages

/** One field's errors as one text, as state (app.ui.state's errorMessagesFor), as the individual form's general info section reads the ID document's error. */
@Composable
fun ErrorMap?.collectFieldErrorAsState(field: Any?): State<String?> = errorMessagesFor(field)
