// Stand-in for the chart library's point, view port and transformer (MPAndroidChart, not served).
package com.github.mikephil.charting.utils

class MPPointF(@JvmField var x: Float = 0f, @JvmField var y: Float = 0f)

open class ViewPortHandler

open class Transformer(val viewPortHandler: ViewPortHandler)
