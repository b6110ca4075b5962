package app.ui.component

import androidx.compose.runtime.Composable

/** The leave-without-save dialog's content, as the shop info editor names its two buttons. */
@Composable
fun LeaveWithoutSaveDialogContent(onLeaveWithoutSave: () -> Unit, onContinueEdit: () -> Unit) =
    LeaveWithoutSaveDialogContent(onConfirmLeave = onLeaveWithoutSave, onCancel = onContinueEdit)
