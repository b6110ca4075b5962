package ui.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.StateFlow
import s0.a3_2
import s0.c3_2
import ui.snackbar.TransientMessageViewModel.TransientMessage

@Composable
fun StateFlow<TransientMessage?>.collectAsSnackbarHostState(
    onFinish: () -> Unit
): a3_2 {
    val currentMessage by collectAsState()
    val snackbarHostState = remember { a3_2() }

    // A new message cancels the one still showing, so its callbacks and onFinish never run. The
    // null set by onFinish relaunches with nothing to do.
    LaunchedEffect(currentMessage) {
        currentMessage?.let {
            val result = snackbarHostState.d(
                message = it.message,
                actionLabel = it.actionLabel,
                duration = it.duration
            )
            try {
                when (result) {
                    c3_2.Dismissed -> {
                        it.onDismissed?.invoke()
                    }
                    c3_2.ActionPerformed -> {
                        it.action?.invoke()
                    }
                }
            } finally {
                // Runs even if a callback throws, so the message is still cleared.
                onFinish()
            }
        }
    }

    return snackbarHostState
}
