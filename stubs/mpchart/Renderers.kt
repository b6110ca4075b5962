// Stand-in for the chart library's axis renderers (MPAndroidChart, not served; drawing is a renderer's, and
// is not rebuilt): the base classes keep the view port, axis, transformer and label paint that the app's
// renderers use; their own label drawing draws nothing.
package com.github.mikephil.charting.renderer

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

abstract class Renderer(@JvmField protected val mViewPortHandler: ViewPortHandler)

abstract class AxisRenderer(viewPortHandler: ViewPortHandler, @JvmField protected val mTrans: Transformer?, @JvmField protected val mAxis: AxisBase) :
    Renderer(viewPortHandler) {
    @JvmField protected val mAxisLabelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val e: Paint get() = mAxisLabelPaint
    open fun drawLabels(c: Canvas?) {}
}

open class YAxisRenderer(viewPortHandler: ViewPortHandler, @JvmField protected val mYAxis: YAxis, trans: Transformer?) :
    AxisRenderer(viewPortHandler, trans, mYAxis) {
    /** The y positions of the axis labels, in pixels: none, as nothing is laid out here. */
    protected open fun getTransformedPositions(): FloatArray = FloatArray(0)
    protected open fun drawYLabels(c: Canvas?, fixedPosition: Float, positions: FloatArray, offset: Float) {}
}

open class XAxisRenderer(viewPortHandler: ViewPortHandler, @JvmField protected val mXAxis: XAxis, trans: Transformer?) :
    AxisRenderer(viewPortHandler, trans, mXAxis) {
    /** drawLabel: one label of the axis. */
    protected open fun f(c: Canvas, formattedLabel: String, x: Float, y: Float, anchor: MPPointF?, angleDegrees: Float) {}
}
