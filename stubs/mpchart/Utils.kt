// Stand-in for the chart library's point, view port and transformer (MPAndroidChart, not served).
package com.github.mikephil.charting.utils

class MPPointF(@JvmField var x: Float = 0f, @JvmField var y: Float = 0f)

/** The chart's content area inside the view. */
open class ViewPortHandler {
    var contentLeft = 0f
    var contentRightEdge = 0f
    fun offsetLeft() = contentLeft
    fun contentRight() = contentRightEdge
}

object Utils {
    fun calcTextWidth(paint: android.graphics.Paint, text: String): Int = paint.measureText(text).toInt()
    /** drawXAxisValue: the text at a point, rotated by the angle. */
    fun g(c: android.graphics.Canvas, text: String, x: Float, y: Float, paint: android.graphics.Paint, anchor: MPPointF?, angleDegrees: Float) {
        c.save(); c.rotate(angleDegrees, x, y); c.drawText(text, x, y, paint); c.restore()
    }
}

open class Transformer(val viewPortHandler: ViewPortHandler)
