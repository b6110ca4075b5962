/*
 * Keeps two reusable composable lambdas: an app bar title built by calling getVariantTitle on
 * defaultStock, and plain text reading 0.
 */
package app.variantprice

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.product.variant.getVariantTitle
import app.ui.appbar.AppBarScope

internal object StockEditorSingletons {
  val `lambda-1`: @Composable AppBarScope.() -> Unit = {
      Text(
          text = defaultStock.getVariantTitle()
      )
  }

  /**
   * Whole-number literal, with no decimal places.
   */
  val `lambda-2`: @Composable () -> Unit = {
      Text(
          text = "0"
      )
  }
}
