/*
 * Supplies a ButtonRowScope composable that shows the StringIds.BackToModal string as a button
 * label, resolved through stringResource when composed.
 */
package inventory.editor

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dashboard.di.StringIds
import app.ui.component.ButtonRowScope

val BusinessHoursDialogBackToModalLambda: @Composable ButtonRowScope.() -> Unit = {
    Text(
        text = stringResource(StringIds.BackToModal),
    )
}
