package formerror

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.state.ErrorMap
import app.ui.state.errorMessages

/** All the errors of a form section as one text, as state (app.ui.state's errorMessages), as the individual form's address error reads it. */
@Composable
fun collectErrorAsState(errors: ErrorMap?): State<String> = errors.errorMessages
