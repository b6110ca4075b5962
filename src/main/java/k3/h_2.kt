package k3

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// The ui-unit library's short names in the decompiled code, which passes Dp and TextUnit raw.

/** Dp: g is its constructor, which keeps the raw Float. */
object h_2 {
    fun g(value: Float): Float = value

    fun g(value: Int): Float = value.toFloat()
}

/** A TextUnit from the raw Long that the decompiled code passes (unit type in the high word). */
fun textUnitOf(raw: Long): TextUnit {
    val value = Float.fromBits(raw.toInt())
    return when (raw and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}
