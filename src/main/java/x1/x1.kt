package x1

import androidx.compose.ui.graphics.Color

// Compose ui-graphics' Color under the decompiled code's short name: y1_2 the Color class with its copy (k).

object y1_2 {
    /** copy$default: bit n of `defaults` keeps the colour's own alpha, red, green or blue. */
    fun k(color: Color, alpha: Float, red: Float, green: Float, blue: Float, defaults: Int, marker: Any?): Color =
        color.copy(
            if (defaults and 1 != 0) color.alpha else alpha, if (defaults and 2 != 0) color.red else red,
            if (defaults and 4 != 0) color.green else green, if (defaults and 8 != 0) color.blue else blue,
        )
}
