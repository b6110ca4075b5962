package dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The generic error dialog (dialog2's), for callers that name its close action onDismiss. */
@Composable
fun GenericErrorDialog(modifier: Modifier = Modifier, onDismiss: () -> Unit) =
    dialog2.GenericErrorDialog(modifier, onConfirm = onDismiss)
