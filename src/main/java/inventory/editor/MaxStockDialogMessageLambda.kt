/*
 * Supplies a composable with no receiver scope that shows the StringIds.UpdateMaxStock_Message
 * string as plain Text.
 */
package inventory.editor

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dashboard.di.StringIds

val MaxStockDialogMessageLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(StringIds.UpdateMaxStock_Message),
    )
}
