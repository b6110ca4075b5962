// Short names of the chart library stand-in's point type (see Charts.kt).
package ca

typealias e_2 = com.github.mikephil.charting.utils.MPPointF
typealias g_2 = com.github.mikephil.charting.utils.Transformer
typealias i_2 = com.github.mikephil.charting.utils.Utils
typealias j_2 = com.github.mikephil.charting.utils.ViewPortHandler
