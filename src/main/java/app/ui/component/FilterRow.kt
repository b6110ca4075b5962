/*
 * Draws a horizontally scrolling row of filter items on a surface whose background opacity, bottom
 * border width and content padding each animate when the flags change. The caller's items go into
 * a LazyRow with 8dp spacing, centered vertically. Scroll state and fling behavior are passed
 * through unchanged.
 */
package app.ui.component

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.animation.animatePaddingValuesAsState
import app.ui.theme.bottomBorder

private val itemSpacing = 8.dp

private val unselectedPadding = PaddingValues(
  horizontal = 16.dp,
  vertical = 12.dp
)
/**
 * Matches unselectedPadding except at the top, 6dp instead of 12dp, so switching between the two
 * only shifts the items vertically.
 */
private val selectedPadding = PaddingValues(
  start = 16.dp,
  top = 6.dp,
  end = 16.dp,
  bottom = 12.dp
)

/**
 * With the defaults, enabled is true, so selected is false and the row is bordered. Passing only
 * enabled = false flips both, which makes the background transparent and the border 0dp.
 */
@Composable
public fun LazyFilterRow(
  modifier: Modifier = Modifier,
  state: LazyListState = rememberLazyListState(),
  flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
  enabled: Boolean = true,
  selected: Boolean = !enabled,
  isSelectedRowBordered: Boolean = enabled,
  fullWidth: Boolean = true,
  content: LazyListScope.() -> Unit
) {
  // When selected, the background goes fully transparent (alpha 0). Otherwise it is opaque white.
  val backgroundAlpha by animateFloatAsState(
    targetValue = if (selected) 0f else 1f,
    label = "Card background alpha",
  )
  val borderWidth by animateDpAsState(
    targetValue = if (isSelectedRowBordered) 1.2.dp else 0.dp,
    label = "Bottom border width",
  )
  // The padding is chosen by enabled, not by selected: enabled true picks selectedPadding, with
  // its 6dp top.
  val rowPadding by animatePaddingValuesAsState(
    targetValue = if (enabled) selectedPadding else unselectedPadding,
    label = "Filter row padding",
  )

  Surface(
    modifier = modifier
      .animateContentSize()
      .bottomBorder(borderWidth),
    color = Color.White.copy(
      alpha = backgroundAlpha,
    ),
    elevation = 0.dp,
  ) {
    // Touch scrolling is turned on only when fullWidth is true.
    LazyRow(
      modifier = Modifier
        .fillMaxWidth(),
      state = state,
      contentPadding = rowPadding,
      horizontalArrangement = Arrangement.spacedBy(itemSpacing),
      verticalAlignment = Alignment.CenterVertically,
      flingBehavior = flingBehavior,
      userScrollEnabled = fullWidth,
      content = content,
    )
  }
}
