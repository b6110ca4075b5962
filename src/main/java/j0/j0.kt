package j0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Compose foundation's RoundedCornerShape (f_2) and its builders (g_2) under the decompiled code's
// short names; sizes come as Dp or raw (Float, in dp).
typealias f_2 = RoundedCornerShape

object g_2 {
    fun c(size: Dp): RoundedCornerShape = RoundedCornerShape(size)

    fun c(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)$default: bit n set leaves corner n at 0. */
    fun e(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, defaults: Int, marker: Any?): RoundedCornerShape {
        fun corner(value: Float, bit: Int) = if (defaults and (1 shl bit) != 0) 0.dp else value.dp
        return RoundedCornerShape(corner(topStart, 0), corner(topEnd, 1), corner(bottomEnd, 2), corner(bottomStart, 3))
    }

    fun f(): RoundedCornerShape = CircleShape
}

/** CircleShape under this package's name. */
val CircleShape = androidx.compose.foundation.shape.CircleShape
