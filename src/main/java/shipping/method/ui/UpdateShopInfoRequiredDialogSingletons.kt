/*
 * Holds the four parts of the shop-info-required dialog as fixed composable lambdas: the title,
 * the body text and the primary and secondary button labels, each read from a string resource.
 */
package shipping.method.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.component.ButtonRowScope
import geolocation.picker.ShippingFormStrings

object UpdateShopInfoRequiredDialogSingletons {
  val lambda1: @Composable () -> Unit = {
      Text(text = stringResource(ShippingFormStrings.updateShopInfoRequiredDialogTitle))
  }

  val lambda2: @Composable () -> Unit = {
      Text(text = stringResource(ShippingFormStrings.updateShopInfoRequiredDialogText))
  }

  /**
   * The button labels take a ButtonRowScope receiver, so they can only be invoked inside a button
   * row.
   */
  val lambda3: @Composable ButtonRowScope.() -> Unit = {
      Text(text = stringResource(ShippingFormStrings.updateShopInfoRequiredDialogPrimaryButton))
  }

  val lambda4: @Composable ButtonRowScope.() -> Unit = {
      Text(text = stringResource(ShippingFormStrings.updateShopInfoRequiredDialogSecondaryButton))
  }
}
