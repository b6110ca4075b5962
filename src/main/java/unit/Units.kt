package unit

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Compose's unit factories under the names the decompiled code calls.

object TextUnits {
    fun of(value: Int): TextUnit = value.sp
}

/** A Dp's value as the decompiled layout calls take it (a Float). */
object Dimensions {
    fun of(value: Float): Float = value.dp.value
}

typealias Dp = androidx.compose.ui.unit.Dp
