// Stand-in for the chart library's renderers (MPAndroidChart, not served): the axis renderers' base classes
// keep the view port, axis, transformer and label paint that the app's renderers use, and their own label
// drawing draws nothing; the data renderers' base keeps the animator and paints, and the x range to draw.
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

/** Draws a chart's data, its picked values and extras (such as a line's circles). */
abstract class DataRenderer(@JvmField protected val mAnimator: com.github.mikephil.charting.animation.ChartAnimator, viewPortHandler: ViewPortHandler) :
    Renderer(viewPortHandler) {
    @JvmField protected val mRenderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    @JvmField protected val mHighlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 2f }
    open fun initBuffers() {}
    abstract fun drawData(c: Canvas)
    abstract fun drawHighlighted(c: Canvas, indices: Array<com.github.mikephil.charting.highlight.Highlight>)
    open fun drawExtras(c: Canvas) {}
}

/** The entries of a data set to draw: all of them, as the whole x range is shown. */
class XBounds {
    @JvmField var min = 0
    @JvmField var max = 0
    @JvmField var range = 0
    fun set(chart: com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider,
            dataSet: com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet<*>) {
        min = 0
        max = maxOf(dataSet.entryCount - 1, 0)
        range = max - min
    }
}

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
