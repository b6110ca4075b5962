package app.ui.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import error.Error
import error.getLocalizedMessage

/**
 * The messages of the errors that [errors] holds for [keys], joined with ", " (null while there are none), as the
 * MyPayment OTP's fields show them; [formatArgs] gives an error's format arguments, or null for none.
 */
@Composable
fun rememberErrorMessage(
    errors: Map<Any?, List<Error>>,
    keys: Array<out Any>,
    formatArgs: (Error) -> Array<Any>? = { null },
): State<String?> {
    val context = LocalContext.current
    val messages = keys.flatMap { errors[it].orEmpty() }.map { error ->
        val args = formatArgs(error)
        if (args != null) error.getLocalizedMessage(context, formatArgs = *args) else error.getLocalizedMessage(context)
    }
    return rememberUpdatedState(messages.takeIf { it.isNotEmpty() }?.joinToString(", "))
}
