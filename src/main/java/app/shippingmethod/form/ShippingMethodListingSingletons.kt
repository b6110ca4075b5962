/*
 * Provides the shipping method listing's app bar title and an action icon tinted with the shared
 * iconTint colour.
 */
package app.shippingmethod.form

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import app.runtime.core.AppBarScope
import app.ui.iconTint

internal object ShippingMethodListingSingletons {

  val lambda1: @Composable AppBarScope.() -> Unit = {
    Text(text = stringResource(R.string.shipping_method_listing_title))
  }

  /**
   * With a null content description, this icon has no accessibility label unless its caller adds
   * one.
   */
  val lambda2: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_action),
      contentDescription = null,
      tint = iconTint,
    )
  }
}
