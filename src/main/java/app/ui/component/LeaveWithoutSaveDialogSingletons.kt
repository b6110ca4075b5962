package app.ui.component

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.R

/** The texts of the leave-without-saving dialog: its title, message and the two button labels. */
internal object LeaveWithoutSaveDialogSingletons {
    val title: @Composable () -> Unit = { Text(stringResource(R.string.leave_without_save_title)) }
    val message: @Composable () -> Unit = { Text(stringResource(R.string.leave_without_save_message)) }
    val lambda1: @Composable ButtonScope.() -> Unit = { Text(stringResource(R.string.leave_without_save_confirm)) }
    val lambda2: @Composable ButtonScope.() -> Unit = { Text(stringResource(R.string.leave_without_save_cancel)) }
}
