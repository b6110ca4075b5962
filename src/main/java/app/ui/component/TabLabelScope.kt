/*
 * Wraps a RowScope and delegates all row behavior to it, so row modifiers such as weight stay
 * usable, and adds two tab-label pieces: a count badge and a fixed-width spacer. The badge's
 * background animates between two palette colors as the selected flag changes. Its white text
 * style is set on the badge, so callers supply only the count content.
 */
package app.ui.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.AppColors
import app.ui.bodyFontFamily

/**
 * Row scope for tab labels that adds a count badge and a fixed spacer between label parts.
 */
class TabLabelScope(private val rowScope: RowScope) : RowScope by rowScope {

  /** Pill-shaped count badge whose background animates with the selection state. */
  @Composable
  fun CountBadge(
    selected: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
  ) {
    // The outer box draws the pill. It is at least 17dp wide, grows with its content and is a
    // fixed 18dp tall. An 18dp corner radius on an 18dp height makes both ends fully round.
    Box(
      modifier = modifier
        .background(
          color = colorValue(
            AppColors.run {
              // animateColorAsState animates toward the new target whenever selected flips, and
              // reading its value recomposes the badge on each frame of the animation.
              animateColorAsState(
                if (selected) paletteColor15 else paletteColor3,
                label = "Content color"
              )
            }
          ),
          shape = RoundedCornerShape(18.0.dp)
        )
        .sizeIn(minWidth = 17.0.dp)
        .wrapContentWidth()
        .height(18.0.dp),
      contentAlignment = Alignment.Center
    ) {
      // 4dp of side padding keeps wider counts off the edges, so they stretch the badge past its
      // 17dp minimum.
      Box(
        modifier = Modifier.padding(horizontal = 4.0.dp)
      ) {
        // An 18sp line height matches the 18dp badge height, so one line of 12sp text fills it
        // vertically.
        ProvideTextStyle(
          value = TextStyle(
            fontSize = 12f.sp,
            fontWeight = FontWeight.W400,
            fontFamily = bodyFontFamily,
            color = Color.White,
            lineHeight = 18.0f.sp,
            textAlign = TextAlign.Center
          )
        ) {
          content()
        }
      }
    }
  }

  /** Fixed 8dp gap between label parts. */
  @Composable
  fun LabelSpacer() {
    Spacer(modifier = Modifier.width(8.0.dp))
  }

  /**
   * Unwraps the animated State so that background receives the color for the current frame.
   */
  private fun colorValue(state: State<Color>): Color = state.value
}
