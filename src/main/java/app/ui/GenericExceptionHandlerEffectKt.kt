/*
 * Creates a handler whose exception state is watched in composition, so each reported throwable is
 * inspected once and then cleared, and a 5xx server error opens a dismissible error dialog.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.linecorp.renvizo.core.common.network.exceptions.ServerErrorException
import dialog.GenericErrorDialog

@Composable
fun rememberGenericExceptionHandlerEffect(): GenericExceptionHandler {
    val genericExceptionHandler = remember { GenericExceptionHandler() }
    val exceptionState by genericExceptionHandler.exceptionState.collectAsState()
    var showBanner by remember { mutableStateOf(false) }

    LaunchedEffect(exceptionState) {
        exceptionState?.let { throwable ->
            (throwable as? ServerErrorException)?.let {
                // Checks the leading decimal digit of the status code, so 503 opens the dialog
                // while 404 does not, and other throwables are only cleared.
                if (it.statusCode.toString().startsWith('5')) {
                    showBanner = true
                }
            }
            // Resetting to null lets the same throwable, reported again, change the state and
            // rerun this effect.
            genericExceptionHandler.exceptionState.value = null
        }
    }

    if (showBanner) {
        GenericErrorDialog(
            onDismiss = {
                showBanner = false
            }
        )
    }

    return genericExceptionHandler
}
