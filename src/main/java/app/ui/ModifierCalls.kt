package app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Modifier.kt's scroll bar in its static form (ModifierKt), with the width as a raw Dp (Float). */
object ModifierCalls {
    fun simpleVerticalScrollbar(modifier: Modifier, state: LazyListState, width: Float): Modifier =
        modifier.simpleVerticalScrollbar(state, width.dp)

    /** A shimmering placeholder block (the product rows' placeholders); a small one keeps an icon's size. */
    fun shimmer(modifier: Modifier, small: Boolean = false): Modifier =
        (if (small) modifier.size(20.dp) else modifier).shimmerPlaceholder(true)
}

typealias ModifierKt = ModifierCalls

/** The list's scroll bar under the name that the product selection's preview calls. */
fun Modifier.verticalScrollbar(state: LazyListState, width: androidx.compose.ui.unit.Dp = 4.dp): Modifier = simpleVerticalScrollbar(state, width)

/** The app's font families under the names that the product selection's preview reads. */
val primaryFontFamily get() = headingFontFamily

val secondaryFontFamily get() = bodyFontFamily
