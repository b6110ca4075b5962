package inventory.editor

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dashboard.di.StringIds
import app.ui.component.ButtonRowScope

/**
 * Shares StringIds.Confirm with MaxStockDialogConfirmLambda; changing that string changes both.
 */
val BusinessHoursDialogConfirmLambda: @Composable ButtonRowScope.() -> Unit = {
    Text(
        text = stringResource(StringIds.Confirm),
    )
}
