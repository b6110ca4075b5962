/*
 * Holds the title, message and confirm-button content for a shipping-method dialog as stored
 * composable lambdas. Keeping them as vals means the same lambda instances are handed out on every
 * recomposition.
 */
package coupon.limitation.screen2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.component.ButtonRowScope
import resources.StringResources

internal object ShippingMethodLimitationComposables {
    val lambda1: @Composable () -> Unit = {
        Text(stringResource(StringResources.shippingMethodDialogTitle))
    }
    val lambda2: @Composable () -> Unit = {
        Text(stringResource(StringResources.shippingMethodDialogMessage))
    }
    /**
     * The ButtonRowScope receiver lets this lambda fill a button-row slot.
     */
    val lambda3: @Composable ButtonRowScope.() -> Unit = {
        Text(stringResource(StringResources.dialogConfirm))
    }
}
