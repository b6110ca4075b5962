// Short names of the chart library stand-in's point type (see Charts.kt).
package ca

typealias e_2 = com.github.mikephil.charting.utils.MPPointF
