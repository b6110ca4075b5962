// Stand-in for the chart library's animation types (MPAndroidChart, not served): a chart shows its
// end state at once, so an easing only names itself.
package com.github.mikephil.charting.animation

open class ChartAnimator {
    var phaseX = 1f
    var phaseY = 1f
    /** phaseX and phaseY under their short names. */
    fun d(): Float = phaseX
    fun e(): Float = phaseY
}

object Easing {
    fun interface EasingFunction { fun getInterpolation(input: Float): Float }
    @JvmField val Linear = EasingFunction { it }
    @JvmField val EaseInOutQuad = EasingFunction { if (it < 0.5f) 2 * it * it else 1 - (-2 * it + 2) * (-2 * it + 2) / 2 }
    @JvmField val g = EaseInOutQuad
}
