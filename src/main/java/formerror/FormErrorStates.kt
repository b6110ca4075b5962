package formerror

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.state.ErrorMap
import app.ui.state.errorMessages
import shipping.error.firstFieldlessError
import shipping.error.hasFieldlessError
import app.ui.state.errorMessagesFor

/** All the errors of a form section as one text, as state (app.ui.state's errorMessages), as the individual form's address error reads it. */
@Composable
fun collectErrorAsState(errors: ErrorMap?): State<String> = errors.errorMessages

/** Whether the shipping form has an error that no field shows, and the first such error (the form's error dialog). */
fun hasFieldlessError(errors: List<shipping.error.ShippingError>) = errors.hasFieldlessError()

fun firstFieldlessError(errors: List<shipping.error.ShippingError>) = errors.firstFieldlessError()

/** One field's errors as one text, as state (app.ui.state's errorMessagesFor), as the individual form's general info section reads the ID document's error. */
@Composable
fun ErrorMap?.collectFieldErrorAsState(field: Any?): State<String?> = errorMessagesFor(field)
