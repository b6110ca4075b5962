/*
 * Height bounds for chat thread list items; only the maximum is public.
 */
package chat.thread.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ListItemDimens {
  private val minHeight = 48.dp
  val maxHeight: Dp = 72.dp
}
