/*
 * Holds three composable lambdas that are built once and reused. Each shows one TextIds string
 * resource. Two run with ButtonRowScope as receiver to fill button rows, and one takes no
 * receiver.
 */
package app.variantprice

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.product.di.TextIds
import app.ui.component.ButtonRowScope

internal object ApplyToAllBottomSheetSingletons {
  val `lambda-1`: @Composable ButtonRowScope.() -> Unit = {
      Text(
          text = stringResource(TextIds.applyToAllTextButton)
      )
  }

  /**
   * Has no receiver, so it fits slots that expect plain composable content.
   */
  val `lambda-2`: @Composable () -> Unit = {
      Text(
          text = stringResource(TextIds.applyToAllText)
      )
  }

  val `lambda-3`: @Composable ButtonRowScope.() -> Unit = {
      Text(
          text = stringResource(TextIds.applyToAllButton)
      )
  }
}
