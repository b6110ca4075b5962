package formerrors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.state.ErrorMap
import app.ui.state.errorStringOf

/** A field's error text as state (app.ui.state's), under the name that the MyPayment form reads. */
@Composable
fun ErrorMap?.errorMessageAsState(key: Any?): State<String> = errorStringOf(key)
