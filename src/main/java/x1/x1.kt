package x1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

// Compose ui-graphics' Color under the decompiled code's short names: a2_2 is ColorKt, y1_2 the
// Color class with its companion's colours (b) and its copy (k).

object a2_2 {
    fun d(value: Long): Color = Color(value)

    fun b(argb: Int): Color = Color(argb)

    fun k(color: Color): Int = color.toArgb()
}

object y1_2 {
    val b = Named

    /** Boxes the colour (the decompiled code's box-impl). */
    fun g(color: Color): Color = color

    /** copy$default: bit n of `defaults` keeps the colour's own alpha, red, green or blue. */
    fun k(color: Color, alpha: Float, red: Float, green: Float, blue: Float, defaults: Int, marker: Any?): Color =
        color.copy(
            if (defaults and 1 != 0) color.alpha else alpha, if (defaults and 2 != 0) color.red else red,
            if (defaults and 4 != 0) color.green else green, if (defaults and 8 != 0) color.blue else blue,
        )

    object Named {
        fun a(): Color = Color.Black
        fun c(): Color = Color.LightGray
        fun d(): Color = Color.Transparent
        fun e(): Color = Color.Red
        fun f(): Color = Color.White
    }
}

// ui-graphics' classes under their short package, as the kit's icon copies name them.
typealias Color = androidx.compose.ui.graphics.Color
typealias SolidColor = androidx.compose.ui.graphics.SolidColor
typealias StrokeCap = androidx.compose.ui.graphics.StrokeCap
typealias StrokeJoin = androidx.compose.ui.graphics.StrokeJoin
