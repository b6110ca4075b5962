/*
 * Holds composable content blocks for a custom weight range screen. lambda1 is the title text, and
 * lambda2 wraps that same text in the app bar title style. lambda3 and `lambda-4` are button-row
 * contents: one is a plain label, and the other is an icon followed by a label.
 */
package app.shippingmethod.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.R
import app.runtime.core.AppBarScope
import app.ui.appBarTitle
import app.ui.appTypography
import app.ui.component.ButtonRowScope

internal object CustomWeightRangeSingletons {

  /**
   * The text fills the width and is cut to one line with an ellipsis, so a long localized title
   * never wraps.
   */
  val lambda1: @Composable () -> Unit = {
    Text(
      text = stringResource(R.string.custom_weight_range_title),
      modifier = Modifier.fillMaxWidth(),
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
    )
  }

  /**
   * Passes lambda1 as the content instead of repeating the text, so any edit to lambda1 also
   * changes this title.
   */
  val lambda2: @Composable AppBarScope.() -> Unit = {
    ProvideTextStyle(value = appTypography.appBarTitle, content = lambda1)
  }

  val lambda3: @Composable ButtonRowScope.() -> Unit = {
    Text(text = stringResource(R.string.custom_weight_range_nav_action))
  }

  /**
   * The null content description leaves the following text as the only label that accessibility
   * services read for this button.
   */
  val `lambda-4`: @Composable ButtonRowScope.() -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_action),
      contentDescription = null,
    )
    // Spacing between the icon and the label
    IconSpacer()
    Text(text = stringResource(R.string.custom_weight_range_text_button))
  }
}
