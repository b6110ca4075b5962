package formerrors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.state.ErrorMap
import app.ui.state.errorStringOf

/** The message of [key]'s errors (empty while none), as the product preview's fields show it. */
@Composable
fun ErrorMap.errorTextState(key: Any?): State<String> = errorStringOf(key)
