package uikit

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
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

// The kit's field pieces under the names the promotion's variant sheet imports them by.
typealias DigitGroupingVisualTransformation = app.ui.ThousandsSeparatorTransformation
val TextSecondaryColor: Color get() = app.ui.paletteColor3
/** The description text style: the body's small one. */
val androidx.compose.material.Typography.description: androidx.compose.ui.text.TextStyle get() = body2
/** The text's digits alone. */
fun String.filterDigits(): String = filter(Char::isDigit)
/** Calls [onFocus] each time the element gains focus. */
fun Modifier.onFocusGained(onFocus: () -> Unit): Modifier =
    this.then(Modifier.onFocusChanged { if (it.isFocused) onFocus() })
