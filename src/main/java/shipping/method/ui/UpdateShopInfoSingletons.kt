package shipping.method.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.component.ButtonScope
import geolocation.picker.ShippingFormStrings

/** The texts of the dialog that asks for the shop's information before a method that needs it. */
internal object UpdateShopInfoSingletons {
    val title: @Composable () -> Unit = { Text(stringResource(ShippingFormStrings.updateShopInfoRequiredDialogTitle)) }
    val message: @Composable () -> Unit = { Text(stringResource(ShippingFormStrings.updateShopInfoRequiredDialogText)) }
    val confirmLabel: @Composable ButtonScope.() -> Unit = { Text(stringResource(ShippingFormStrings.updateShopInfoRequiredDialogPrimaryButton)) }
    val dismissLabel: @Composable ButtonScope.() -> Unit = { Text(stringResource(ShippingFormStrings.updateShopInfoRequiredDialogSecondaryButton)) }
}
