package app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Modifier.kt's scroll bar in its static form (ModifierKt), with the width as a raw Dp (Float). */
object ModifierCalls {
    fun simpleVerticalScrollbar(modifier: Modifier, state: LazyListState, width: Float): Modifier =
        modifier.simpleVerticalScrollbar(state, width.dp)
}

typealias ModifierKt = ModifierCalls
