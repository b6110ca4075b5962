// kotlin.math's MathKt under the decompiled code's short name: c and d round to the nearest Int.
package o80

import kotlin.math.roundToInt

object a_2 {
    fun c(value: Double): Int = value.roundToInt()
    fun d(value: Float): Int = value.roundToInt()
}
