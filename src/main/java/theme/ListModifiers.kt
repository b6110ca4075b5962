package theme

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.dashedBorder as kitDashedBorder
import app.ui.shimmerPlaceholder
import uiextensions.scrollbar as listScrollbar

/** A list row's padding: the screen's side margins and the given space below. */
fun Modifier.itemPadding(bottom: Dp): Modifier = padding(start = 16.dp, end = 16.dp, bottom = bottom)

/** The list's scrollbar (uiextensions'), under the package that the shipping settings import. */
fun Modifier.scrollbar(state: LazyListState): Modifier = listScrollbar(state)

/** The kit's dashed border (app.ui's), with its dash and gap lengths under the names that the image slots give them. */
fun Modifier.dashedBorder(width: Dp, color: androidx.compose.ui.graphics.Color, shape: androidx.compose.ui.graphics.Shape, dashLength: Dp, gapLength: Dp): Modifier =
    kitDashedBorder(width, color, shape, on = dashLength, off = gapLength)

/** The kit's shimmering placeholder, shown while [visible] (an image still loading). */
fun Modifier.loadingPlaceholder(visible: Boolean): Modifier = shimmerPlaceholder(visible)
