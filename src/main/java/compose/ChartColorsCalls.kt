package compose

import androidx.compose.ui.graphics.Color

/** The chart palette (ChartColors.kt's file members) in the static form the chart builders call it by. */
object ChartColors {
    val palette01 get() = compose.palette01
    val palette02 get() = compose.palette02
    val palette03 get() = compose.palette03
    val palette04 get() = compose.palette04
    val palette05 get() = compose.palette05
    fun toPresetColor(color: Color): Color? = color.toPresetColor()
}
