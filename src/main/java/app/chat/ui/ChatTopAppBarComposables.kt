/*
 * Supplies the content drawn inside the chat top bar's navigation button: a 24dp icon from
 * AccountStrings.navigationIcon, tinted with paletteColor3.
 */
package app.chat.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.resources2.AccountStrings
import app.ui.component.PaddingModifiers
import app.ui.paletteColor3

object ChatTopAppBarComposables {
  /**
   * The String argument becomes the icon's content description, which accessibility services read
   * for the button.
   */
  internal val navIconButtonContent: @Composable PaddingModifiers.(String) -> Unit =
    { label ->
      val icon = painterResource(AccountStrings.navigationIcon)
      Icon(
        icon, label, modifier = Modifier.size(24.dp), tint = paletteColor3
      )
    }
}
