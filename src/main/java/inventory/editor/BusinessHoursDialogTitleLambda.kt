/*
 * Supplies a composable with no receiver scope that shows the
 * StringIds.StoreBusinessHours_EditDialog_Title string, looked up from resources when composed.
 */
package inventory.editor

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dashboard.di.StringIds

val BusinessHoursDialogTitleLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(StringIds.StoreBusinessHours_EditDialog_Title),
    )
}
