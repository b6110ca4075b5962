package app.ui.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState

/** The message of [key]'s errors (empty while none), as the mobile number step shows it. */
@Composable
fun ErrorMap?.errorMessage(key: Any?): State<String> = errorStringOf(key)

/** The messages of all the errors held (empty while none), as the OTP step shows them under its code field. */
@Composable
fun ErrorMap.rememberErrorMessage(): State<String> {
    val messages by rememberErrorMessage(this, keys.filterNotNull().toTypedArray())
    return rememberUpdatedState(messages.orEmpty())
}
