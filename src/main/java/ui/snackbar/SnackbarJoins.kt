package ui.snackbar

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult

// The library calls of this package's decompiled code, under the short names it calls them by.

/** Shows the message in the host's snackbar and waits for its result (showSnackbar). */
suspend fun SnackbarHostState.d(message: String, actionLabel: String?, duration: SnackbarDuration): SnackbarResult =
    showSnackbar(message, actionLabel, duration)
