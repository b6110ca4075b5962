// Stand-in for the chart library's point, view port and transformer (MPAndroidChart, not served).
package com.github.mikephil.charting.utils

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF

class MPPointF(@JvmField var x: Float = 0f, @JvmField var y: Float = 0f)

/** The chart's content area inside the view. */
open class ViewPortHandler {
    val contentRect = RectF()
    var chartWidth = 0f
        private set
    var chartHeight = 0f
        private set
    /** The view's size, less the offsets (left, top, right, bottom) around the content. */
    fun setChartDimens(width: Float, height: Float, offsets: FloatArray = FloatArray(4)) {
        chartWidth = width; chartHeight = height
        contentRect.set(offsets[0], offsets[1], width - offsets[2], height - offsets[3])
    }
    fun offsetLeft() = contentRect.left
    fun contentRight() = contentRect.right
    fun contentTop() = contentRect.top
    fun contentBottom() = contentRect.bottom
    fun isInBoundsLeft(x: Float) = contentRect.left <= x + 1
    fun isInBoundsRight(x: Float) = x <= contentRect.right + 1
    fun isInBoundsTop(y: Float) = contentRect.top <= y
    fun isInBoundsBottom(y: Float) = y <= contentRect.bottom
    fun isInBoundsY(y: Float) = isInBoundsTop(y) && isInBoundsBottom(y)
    /** isInBoundsLeft, isInBoundsRight, contentTop and contentBottom under their short names. */
    fun z(x: Float) = isInBoundsLeft(x)
    fun A(x: Float) = isInBoundsRight(x)
    fun j() = contentTop()
    fun f() = contentBottom()
}

object Utils {
    fun calcTextWidth(paint: android.graphics.Paint, text: String): Int = paint.measureText(text).toInt()
    /** drawXAxisValue: the text at a point, rotated by the angle. */
    fun g(c: android.graphics.Canvas, text: String, x: Float, y: Float, paint: android.graphics.Paint, anchor: MPPointF?, angleDegrees: Float) {
        c.save(); c.rotate(angleDegrees, x, y); c.drawText(text, x, y, paint); c.restore()
    }
    /** convertDpToPixel. */
    @JvmStatic fun e(dp: Float): Float = dp * android.content.res.Resources.getSystem().displayMetrics.density
}

object ColorTemplate {
    const val COLOR_NONE = 0x00112233
}

/** Turns chart values into pixels of the view port: the values' range fills the content area. */
open class Transformer(val viewPortHandler: ViewPortHandler) {
    private val matrix = Matrix()

    /** Maps x from xMin over deltaX and y from yMin over deltaY onto the content area, y upwards. */
    fun prepareMatrixValuePx(xMin: Float, deltaX: Float, deltaY: Float, yMin: Float) {
        val r = viewPortHandler.contentRect
        val sx = if (deltaX == 0f) 1f else r.width() / deltaX
        val sy = if (deltaY == 0f) 1f else r.height() / deltaY
        matrix.reset()
        matrix.postTranslate(-xMin, -yMin)
        matrix.postScale(sx, -sy)
        matrix.postTranslate(r.left, r.bottom)
    }
    fun pointValuesToPixel(pts: FloatArray) = matrix.mapPoints(pts)
    fun pathValueToPixel(path: Path) = path.transform(matrix)
    fun rectValueToPixel(r: RectF) { matrix.mapRect(r) }
    fun getPixelForValues(x: Float, y: Float): MPPointF =
        floatArrayOf(x, y).also { pointValuesToPixel(it) }.let { MPPointF(it[0], it[1]) }
    /** pointValuesToPixel and rectValueToPixel under their short names. */
    fun h(pts: FloatArray) = pointValuesToPixel(pts)
    fun m(r: RectF) = rectValueToPixel(r)
}
