package app.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * App bar navigation buttons; each button is sized to 40dp.
 */
object AppBarNavScope {

  /**
   * The three buttons differ only in their icon and share the 40dp size.
   */
  @Composable
  fun MenuButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
  ) {
    // The caller's modifier comes first in the chain, so a size it sets constrains the button
    // ahead of the 40dp size.
    IconButton(
      onClick = onClick,
      modifier = modifier.navButtonSize(),
    ) {
      ComponentIcon.MenuButtonArrow()
    }
  }

  @Composable
  fun BackButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
  ) {
    IconButton(
      onClick = onClick,
      modifier = modifier.navButtonSize(),
    ) {
      ComponentIcon.BackButton()
    }
  }

  @Composable
  fun CloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
  ) {
    IconButton(
      onClick = onClick,
      modifier = modifier.navButtonSize(),
    ) {
      ComponentIcon.CloseButtonX()
    }
  }

  /** The selector screen's navigation icon: BackButton in the same decompiled form. */
  fun NavigationIcon(modifier: Modifier?, onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
    drawAppBarContent(modifier, onClick, composer, changed, default)

  /** BackButton in the decompiled form that hands the composer over (the document preview's app bar); a null modifier is the default. */
  fun drawAppBarContent(modifier: Modifier?, onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
    composer.call { BackButton(modifier ?: Modifier, onClick) }

  /** The scope's `$stable` flag, which the decompiled calls pass with the composer. */
  const val stableFlags = 0

  /** Touch target size of a nav button. */
  fun Modifier.navButtonSize(): Modifier = this.then(Modifier.size(40.dp))

  /** Size of the icon drawn inside a nav button. */
  fun Modifier.navIconSize(): Modifier = this.then(Modifier.size(22.dp))

  /** The icon size in the call form of the app bar's decompiled icon slots. */
  fun iconSizeModifier(modifier: Modifier): Modifier = modifier.navIconSize()
}
