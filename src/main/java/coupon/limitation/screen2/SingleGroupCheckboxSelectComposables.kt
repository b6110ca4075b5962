/*
 * Holds the text content for two dialogs of the single-group checkbox screen as stored composable
 * lambdas. Each dialog has a title, a message and a confirm label, so the same instances are
 * reused on every recomposition.
 */
package coupon.limitation.screen2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.component.ButtonRowScope
import resources.StringResources

internal object SingleGroupCheckboxSelectComposables {
    val lambda1: @Composable () -> Unit = {
        Text(text = stringResource(StringResources.singleGroupDialogTitle))
    }

    val lambda2: @Composable () -> Unit = {
        Text(text = stringResource(StringResources.singleGroupDialogMessage))
    }

    /**
     * Uses a confirm label specific to this screen, while the second dialog's confirm button uses
     * the shared dialogConfirm string.
     */
    val lambda3: @Composable ButtonRowScope.() -> Unit = {
        Text(text = stringResource(StringResources.singleGroupDialogConfirm))
    }

    /**
     * The next three lambdas make up the second dialog.
     */
    val lambda4: @Composable () -> Unit = {
        Text(text = stringResource(StringResources.singleGroupSecondDialogTitle))
    }

    val lambda5: @Composable () -> Unit = {
        Text(text = stringResource(StringResources.singleGroupSecondDialogMessage))
    }

    val lambda6: @Composable ButtonRowScope.() -> Unit = {
        Text(text = stringResource(StringResources.dialogConfirm))
    }
}
