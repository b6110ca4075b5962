/*
 * Supplies ready-made composable lambdas for a thread search screen: text labels, icons and a list
 * divider. Each property getter builds a new lambda on every read, and string, drawable and color
 * resources are resolved only when that lambda runs inside composition. The receiver types decide
 * where each lambda may be called, though none of the bodies use their receiver. The leading and
 * trailing icons are sized to ToolbarTextStyles.fieldMinHeight so they match the field's height.
 */
package thread.search.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.ui.component.ButtonRowScope
import app.ui.component.ToolbarTextStyles

import palette.OaPaletteColors

import placeholder.PlaceholderScope

import resources.R

internal object SearchThreadComposables {
  /**
   * The block-bodied getter returns a fresh lambda on each access rather than a stored one.
   */
  val secondText: @Composable () -> Unit
    get() {
      return {
        stringResource(
          id = R.string.second_text,
        ).let {
          Text(text = it)
        }
      }
    }
  val firstText: @Composable () -> Unit
    get() {
      return {
        stringResource(
          id = R.string.first_text,
        ).let {
          Text(text = it)
        }
      }
    }
  /**
   * contentDescription is null, so accessibility services treat this icon as decorative.
   */
  val leadingIcon:
      @Composable PlaceholderScope.() -> Unit
    get() {
      return {
        val painter = painterResource(
          id = R.drawable.leading_icon,
        )
        Icon(
          painter = painter,
          contentDescription = null,
          modifier =
            Modifier
              .size(
                ToolbarTextStyles.fieldMinHeight,
              ),
        )
      }
    }
  val trailingIcon:
      @Composable PlaceholderScope.() -> Unit
    get() {
      return {
        val painter = painterResource(
          id = R.drawable.close_icon,
        )
        Icon(
          painter = painter,
          contentDescription = null,
          modifier =
            Modifier
              .size(
                ToolbarTextStyles.fieldMinHeight,
              ),
        )
      }
    }

  /**
   * The icon and label are emitted in that order within the row scope, and the 8 dp end padding
   * separates them.
   */
  val textButton: @Composable ButtonRowScope.() -> Unit
    get() = {
      Icon(
        painter = painterResource(
          id = R.drawable.text_button_icon,
        ),
        contentDescription = stringResource(
          id = R.string.text_button_label,
        ),
        tint = colorResource(
          id = R.color.text_button_icon_tint,
        ),
        modifier = Modifier
          .padding(end = 8.dp),
      )
      stringResource(
        id = R.string.text_button_label,
      ).let {
        Text(text = it)
      }
    }

  /**
   * Sized at 20 dp, smaller than the field-height icons, and it carries a literal description that
   * screen readers announce.
   */
  val clearQueryIcon:
      @Composable () -> Unit
    get() {
      return {
        Icon(
          painter = painterResource(
            id = R.drawable.clear_query_icon,
          ),
          contentDescription = "Clear Query String",
          modifier = Modifier
            .size(20.dp),
        )
      }
    }
  /**
   * Draws only a divider line in paletteColor4.
   */
  val itemIcon:
      @Composable LazyItemScope.() -> Unit
    get() = {
      Divider(color = OaPaletteColors.paletteColor4)
    }
}
