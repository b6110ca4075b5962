/*
 * Holds reusable composable lambdas for a chat thread list item. One is a recommended tag label
 * placed in a row, one is a badge count drawn inside animated content, and one is a blocked-user
 * icon shown under animated visibility. Each lambda is stored once in the object, so every caller
 * receives the same instance.
 */
package chat.thread.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.R
import app.ui.Icon
import app.ui.Text
import app.ui.foundation.appFontFamily
import androidx.compose.foundation.layout.RowScope

object ChatThreadListItemComposables {
  /**
   * Shows the recommended tag title from string resources.
   */
  val tagLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.page_recommended_tag_title))
  }

  // Counts from 1 to 999 are shown as numbers, anything else as the overflow text
  val badgeCount: @Composable AnimatedContentScope.(Int) -> Unit = { targetState ->
    val badgeText = when {
      // Zero and negative counts also fall to the overflow text, so 0 and 1000 both show it.
      targetState in 1..999 -> targetState.toString()
      else -> stringResource(R.string.page_badge_overflow)
    }

    Text(
      text = badgeText,
      modifier = Modifier.padding(
        horizontal = when {
          // A single digit such as 7 gets no padding, while text of two or more characters, such
          // as 42, gets 4.dp on both sides.
          badgeText.length >= 2 -> 4.dp
          else -> 0.dp
        }
      ),
      color = Color.Companion.f(),
      fontSize = 12.sp,
      fontWeight = FontWeight.Companion.a(),
      fontFamily = appFontFamily,
      textAlign = TextAlign.Companion.a(),
      lineHeight = 12.sp,
      overflow = TextOverflow.Companion.a(),
      maxLines = 1,
      style = TextStyle(baselineShift = BaselineShift(-0.13f))
    )
  }

  /**
   * Red-tinted block icon whose content description is a fixed English string, not a string
   * resource.
   */
  val blockedUserIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
    Icon(
      painter = painterResource(R.drawable.account_strings_user_block),
      contentDescription = "This user is blocked.",
      modifier = j0_2.t(Modifier, 16.dp),
      tint = colorResource(R.color.account_color_red)
    )
  }
}
