/*
 * Bridges the message StateFlow to a remembered SnackbarHostState. Each non-null message is passed
 * to the host's d call, the callback matching the returned SnackbarResult runs, and onFinish
 * follows.
 */
package ui.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import ui.snackbar.TransientMessageViewModel.TransientMessage

@Composable
fun StateFlow<TransientMessage?>.collectAsSnackbarHostState(
    onFinish: () -> Unit
): SnackbarHostState {
    val currentMessage by collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on the message, so a new value cancels the running effect; if that happens while d is
    // suspended, the replaced message gets no callback and no onFinish.
    LaunchedEffect(currentMessage) {
        currentMessage?.let {
            val result = snackbarHostState.d(
                message = it.message,
                actionLabel = it.actionLabel,
                duration = it.duration
            )
            // finally runs onFinish even if a callback throws, so the caller's reset still
            // happens.
            try {
                when (result) {
                    SnackbarResult.Dismissed -> {
                        it.onDismissed?.invoke()
                    }
                    SnackbarResult.ActionPerformed -> {
                        it.action?.invoke()
                    }
                }
            } finally {
                onFinish()
            }
        }
    }

    return snackbarHostState
}
