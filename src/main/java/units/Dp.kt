package units

import androidx.compose.ui.unit.dp

/** A size in density-independent pixels, as the decompiled code builds it (`Dp.of(20)`). */
object Dp {
    fun of(value: Int): androidx.compose.ui.unit.Dp = value.dp
}
