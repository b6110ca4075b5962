package uikit

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import app.ui.simpleVerticalScrollbar

// The UI kit's colours and modifiers under the package that the notification list imports them from.

val AccentColor: Color get() = app.ui.paletteColor26
val SurfaceColor: Color get() = Color.White

/** Two paddings side by side (the list's own and the navigation bar's). */
operator fun PaddingValues.plus(other: PaddingValues): PaddingValues = PaddingValues(
    start = calculateStartPadding(LayoutDirection.Ltr) + other.calculateStartPadding(LayoutDirection.Ltr),
    top = calculateTopPadding() + other.calculateTopPadding(),
    end = calculateEndPadding(LayoutDirection.Ltr) + other.calculateEndPadding(LayoutDirection.Ltr),
    bottom = calculateBottomPadding() + other.calculateBottomPadding(),
)

fun Modifier.scrollbar(state: LazyListState, width: Dp): Modifier = simpleVerticalScrollbar(state, width)
