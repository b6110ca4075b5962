package j0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

// Compose foundation's RoundedCornerShape builder (g_2) under the decompiled code's short name; sizes
// come raw (Float, in dp).

object g_2 {
    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)$default: bit n set leaves corner n at 0. */
    fun e(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, defaults: Int, marker: Any?): RoundedCornerShape {
        fun corner(value: Float, bit: Int) = if (defaults and (1 shl bit) != 0) 0.dp else value.dp
        return RoundedCornerShape(corner(topStart, 0), corner(topEnd, 1), corner(bottomEnd, 2), corner(bottomStart, 3))
    }
}
