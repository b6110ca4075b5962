package uistate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.state.ErrorMap
import app.ui.state.errorStringOf as errorStringIn

/** A field's error text, in the plain-call form that the address labels use (app.ui.state's). */
@Composable
fun errorStringOf(errors: ErrorMap?, key: Any?): State<String> = errors.errorStringIn(key)
