// Short names of the chart library stand-in's animation types (see Charts.kt).
package s9

typealias a_2 = com.github.mikephil.charting.animation.ChartAnimator
typealias b_2 = com.github.mikephil.charting.animation.Easing
