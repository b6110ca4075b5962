/*
 * Supplies a title composable that shows the StringIds.UpdateMaxStock_Title string, resolved
 * through stringResource when composed.
 */
package inventory.editor

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dashboard.di.StringIds

val MaxStockDialogTitleLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(StringIds.UpdateMaxStock_Title),
    )
}
