/*
 * Fixed sizes, shape, colour and 200 ms animation specs for the chat top bar. The getters at the
 * end return these same values under the more-options panel's names.
 */
package app.chat.ui

import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

object ChatTopBarDefaults {
  internal val shape = RoundedCornerShape(4.dp)
  internal val containerColor = Color(0xFF7D8391)
  internal val iconSize = 74.dp
  internal val iconPadding = 68.dp
  internal val offsetAnimationSpec = tween<IntOffset>(durationMillis = 200)
  internal val sizeAnimationSpec = tween<IntSize>(durationMillis = 200)

  /** The more-options panel's names for the values above: its items' size, shape and colour, its slide. */
  internal val slideAnimationSpec get() = offsetAnimationSpec
  /**
   * A menu item's width comes from iconPadding (68dp), and its height comes from iconSize (74dp).
   */
  internal val MENU_ITEM_WIDTH get() = iconPadding
  internal val itemHeight get() = iconSize
  internal val itemShape get() = shape
  internal val contentColor get() = containerColor
}
