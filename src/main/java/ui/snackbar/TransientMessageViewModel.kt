/*
 * Keeps at most one pending snackbar message in a StateFlow that the UI observes. Each show method
 * builds a TransientMessage through enqueue and writes it to the flow, replacing any message not
 * yet consumed. The Compose side turns the flow into a SnackbarHostState through
 * collectAsSnackbarHostState. Once a message is done, it writes null back so the slot is free
 * again.
 */
package ui.snackbar

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarDuration
import timber.log.Timber

/**
 * This class is designed to allow other objects to enqueue messages via a public method.
 */
class TransientMessageViewModel : ViewModel() {
    /**
     * StateFlow only emits values unequal to the current one, so enqueueing a message equal to the
     * one still held does not lead to a second display.
     */
    private val messageChannel = MutableStateFlow<TransientMessage?>(null)
    val messages = messageChannel.asStateFlow()

    fun enqueue(
        message: String,
        actionLabel: String? = null,
        duration: SnackbarDuration,
        action: (() -> Unit)? = null,
        onDismissed: (() -> Unit)? = null
    ) {
        val transientMessage = TransientMessage(
            message = message,
            actionLabel = actionLabel,
            duration = duration,
            action = action,
            onDismissed = onDismissed
        )
        val debugMessage = transientMessage.toString()
        Timber.d("Enqueuing Transient Message: $debugMessage")
        messageChannel.value = transientMessage
    }

    fun showLong(
        message: String,
        actionLabel: String? = null,
        action: (() -> Unit)? = null,
        onDismissed: (() -> Unit)? = null
    ) {
        enqueue(
            message = message,
            actionLabel = actionLabel,
            duration = SnackbarDuration.Long,
            action = action,
            onDismissed = onDismissed
        )
    }

    /**
     * Shorthand for showShort with no action label or callbacks.
     */
    fun showMessage(message: String) = showShort(message)

    fun showShort(
        message: String,
        actionLabel: String? = null,
        action: (() -> Unit)? = null,
        onDismissed: (() -> Unit)? = null
    ) {
        enqueue(
            message = message,
            actionLabel = actionLabel,
            duration = SnackbarDuration.Short,
            action = action,
            onDismissed = onDismissed
        )
    }

    @Composable
    fun asSnackbarHostState(): SnackbarHostState {
        return messages.collectAsSnackbarHostState(
            onFinish = {
                // Reset to null so we wouldn't display this again.
                messageChannel.value = null
            }
        )
    }

    /**
     * Equality compares the lambdas by reference, so two messages with the same text but fresh
     * lambdas count as different values for the flow.
     */
    data class TransientMessage(
        val message: String,
        val actionLabel: String?,
        val duration: SnackbarDuration,
        val action: (() -> Unit)?,
        val onDismissed: (() -> Unit)?
    )
}
