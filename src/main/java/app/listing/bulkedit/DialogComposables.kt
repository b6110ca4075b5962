/*
 * Holds two fixed composable lambdas that show localized text for the bulk-edit dialog body and
 * its outlined button.
 */
package app.listing.bulkedit

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.product.di.TextIds
import app.ui.component.ButtonRowScope

/** Composable lambdas shared by the bulk-edit dialog. */
internal object DialogComposables {

    val dialogText: @Composable () -> Unit = {
        Text(stringResource(TextIds.dialogText))
    }

    /**
     * The ButtonRowScope receiver lets this lambda fill a button slot that provides that scope.
     */
    val outlinedButtonContent: @Composable ButtonRowScope.() -> Unit = {
        Text(stringResource(TextIds.dialogButtonText))
    }
}
