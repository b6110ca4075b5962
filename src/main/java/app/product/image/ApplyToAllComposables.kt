/*
 * Holds the apply-to-all header's title and button content as lambdas in one object, so every
 * caller gets the same instances.
 */
package app.product.image

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.product.di.TextIds
import app.ui.component.ButtonRowScope

internal object ApplyToAllComposables {
  val iconLambda: @Composable () -> Unit = {
    Text(
      text = stringResource(TextIds.applyToAllLabel),
    )
  }

  /**
   * The ButtonRowScope receiver lets this lambda fill TextButton's content slot; the body does not
   * use the scope.
   */
  val textButtonLambda: @Composable ButtonRowScope.() -> Unit = {
    Text(
      text = stringResource(TextIds.applyToAllButton),
    )
  }
}
