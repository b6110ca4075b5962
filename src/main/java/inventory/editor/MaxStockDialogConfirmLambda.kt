package inventory.editor

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dashboard.di.StringIds
import app.ui.component.ButtonRowScope

/**
 * Confirm label from StringIds.Confirm, the same resource BusinessHoursDialogConfirmLambda uses.
 */
val MaxStockDialogConfirmLambda: @Composable ButtonRowScope.() -> Unit = {
    Text(
        text = stringResource(StringIds.Confirm),
    )
}
