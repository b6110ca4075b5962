/*
 * Keeps two reusable composable lambdas: an app bar title built by calling getVariantTitle on
 * defaultPriceField, and plain text reading 0.00.
 */
package app.variantprice

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.product.variant.getVariantTitle
import app.ui.appbar.AppBarScope

internal object PriceEditorSingletons {
  val `lambda-1`: @Composable AppBarScope.() -> Unit = {
      Text(
          text = defaultPriceField.getVariantTitle()
      )
  }

  /**
   * Hard-coded literal, unlike the resource-based labels.
   */
  val `lambda-2`: @Composable () -> Unit = {
      Text(
          text = "0.00"
      )
  }
}
