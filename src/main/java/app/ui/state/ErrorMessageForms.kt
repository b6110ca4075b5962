package app.ui.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** The message of [key]'s errors (empty while none), as the mobile number step shows it. */
@Composable
fun ErrorMap?.errorMessage(key: Any?): State<String> = errorStringOf(key)
