// Stand-in for the chart library's line and combined renderers (MPAndroidChart, not served), under the
// package the app's renderers import them from: lines drawn straight between entries (a set's fill under
// them), circles at the entries, a picked entry's cross-hair; the combined renderer draws its bar and line
// renderers in the chart's draw order.
package app.chart.render

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet
import com.github.mikephil.charting.renderer.DataRenderer
import com.github.mikephil.charting.renderer.XBounds
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import java.lang.ref.WeakReference

open class LineChartRenderer(
    @JvmField protected var mChart: LineDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
) : DataRenderer(animator, viewPortHandler) {
    @JvmField protected val mXBounds = XBounds()
    @JvmField protected val cubicPath = Path()
    @JvmField protected val cubicFillPath = Path()
    @JvmField protected val mCirclePaintInner = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL; color = Color.WHITE }
    /** The lines are drawn into this bitmap's canvas, then the bitmap onto the chart. */
    protected lateinit var mBitmapCanvas: Canvas
    private var drawBitmap: Bitmap? = null

    override fun drawData(c: Canvas) {
        val w = mViewPortHandler.chartWidth.toInt()
        val h = mViewPortHandler.chartHeight.toInt()
        if (w <= 0 || h <= 0) return
        val bitmap = drawBitmap?.takeIf { it.width == w && it.height == h }
            ?: Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { drawBitmap = it; mBitmapCanvas = Canvas(it) }
        bitmap.eraseColor(Color.TRANSPARENT)
        for (set in mChart.lineData.dataSets) if (set.isVisible && set.entryCount > 0) drawDataSet(c, set)
        c.drawBitmap(bitmap, 0f, 0f, null)
    }

    protected open fun drawDataSet(c: Canvas?, dataSet: ILineDataSet) {
        mRenderPaint.strokeWidth = dataSet.lineWidth
        mRenderPaint.pathEffect = null
        when (dataSet.mode) {
            com.github.mikephil.charting.data.LineDataSet.Mode.CUBIC_BEZIER -> drawCubicBezier(dataSet)
            com.github.mikephil.charting.data.LineDataSet.Mode.HORIZONTAL_BEZIER -> drawHorizontalBezier(dataSet)
            else -> drawLinear(c, dataSet)
        }
    }

    protected open fun drawCubicBezier(dataSet: ILineDataSet) = drawLinear(mBitmapCanvas, dataSet)
    protected open fun drawHorizontalBezier(dataSet: ILineDataSet) = drawLinear(mBitmapCanvas, dataSet)

    /** The set's entries joined by straight lines, in the set's colour. */
    protected open fun drawLinear(canvas: Canvas?, dataSet: ILineDataSet) {
        val trans = mChart.getTransformer(dataSet.axisDependency)
        mXBounds.set(mChart, dataSet)
        if (dataSet.isDrawFilledEnabled) drawLinearFill(canvas, dataSet, trans, mXBounds)
        val path = Path()
        for (j in mXBounds.min..mXBounds.min + mXBounds.range) {
            val e = dataSet.getEntryForIndex(j)
            if (j == mXBounds.min) path.moveTo(e.x, e.y * mAnimator.phaseY) else path.lineTo(e.x, e.y * mAnimator.phaseY)
        }
        trans.pathValueToPixel(path)
        mRenderPaint.color = dataSet.color
        mRenderPaint.style = Paint.Style.STROKE
        (canvas ?: mBitmapCanvas).drawPath(path, mRenderPaint)
    }

    /** The area between a set's line (the spline given) and the axis, in the set's fill colour. */
    protected open fun drawCubicFill(c: Canvas, dataSet: ILineDataSet, spline: Path, trans: Transformer, bounds: XBounds) {
        spline.lineTo(dataSet.getEntryForIndex(bounds.min + bounds.range).x, 0f)
        spline.lineTo(dataSet.getEntryForIndex(bounds.min).x, 0f)
        spline.close()
        trans.pathValueToPixel(spline)
        c.drawPath(spline, fillPaint(dataSet))
    }

    protected open fun drawLinearFill(c: Canvas?, dataSet: ILineDataSet, trans: Transformer, bounds: XBounds) {
        val path = Path()
        for (j in bounds.min..bounds.min + bounds.range) {
            val e = dataSet.getEntryForIndex(j)
            if (j == bounds.min) path.moveTo(e.x, e.y * mAnimator.phaseY) else path.lineTo(e.x, e.y * mAnimator.phaseY)
        }
        drawCubicFill(c ?: mBitmapCanvas, dataSet, path, trans, bounds)
    }

    private fun fillPaint(dataSet: ILineDataSet) =
        Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL; color = dataSet.fillColor; alpha = 85 }

    override fun drawExtras(c: Canvas) = drawCircles(c)

    /** A circle at each entry of the sets that draw circles. */
    protected open fun drawCircles(c: Canvas) {
        mRenderPaint.style = Paint.Style.FILL
        for (set in mChart.lineData.dataSets) {
            if (!set.isVisible || !set.isDrawCirclesEnabled) continue
            val trans = mChart.getTransformer(set.axisDependency)
            for (j in 0 until set.entryCount) {
                val e = set.getEntryForIndex(j)
                val p = trans.getPixelForValues(e.x, e.y * mAnimator.phaseY)
                mRenderPaint.color = set.getCircleColor(j)
                c.drawCircle(p.x, p.y, set.circleRadius, mRenderPaint)
            }
        }
    }

    override fun drawHighlighted(c: Canvas, indices: Array<Highlight>) {
        for (high in indices) {
            val set = mChart.lineData.getDataSetByIndex(high.dataSetIndex) ?: continue
            if (!set.isHighlightEnabled) continue
            val e = (0 until set.entryCount).map { set.getEntryForIndex(it) }.firstOrNull { it.x == high.x } ?: continue
            val p = mChart.getTransformer(set.axisDependency).getPixelForValues(e.x, e.y * mAnimator.phaseY)
            drawHighlightLines(c, p.x, p.y, set)
        }
    }

    /** A vertical and a horizontal line through the picked entry, in the set's highlight colour. */
    protected open fun drawHighlightLines(canvas: Canvas, x: Float, y: Float, set: ILineScatterCandleRadarDataSet<*>) {
        mHighlightPaint.color = set.highlightColor
        canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mHighlightPaint)
        canvas.drawLine(mViewPortHandler.offsetLeft(), y, mViewPortHandler.contentRight(), y, mHighlightPaint)
    }
}

open class CombinedChartRenderer(chart: com.github.mikephil.charting.charts.BarLineChartBase<*>, animator: ChartAnimator, viewPortHandler: ViewPortHandler) :
    DataRenderer(animator, viewPortHandler) {
    @JvmField protected val mRenderers = mutableListOf<DataRenderer>()
    @JvmField protected val mChart = WeakReference<Chart<*>>(chart)

    init {
        createRenderers()
    }

    /** A renderer for each kind of data the chart holds, in its draw order (bars, then lines, on a chart without one). */
    open fun createRenderers() {
        mRenderers.clear()
        val chart = mChart.get() ?: return
        val order = (chart as? com.github.mikephil.charting.charts.d_2)?.drawOrder ?: CombinedChart.DrawOrder.values()
        for (kind in order) when (kind) {
            CombinedChart.DrawOrder.BAR -> if (chart is BarDataProvider && chart.barData != null) mRenderers.add(ba.b_2(chart, mAnimator, mViewPortHandler))
            CombinedChart.DrawOrder.LINE -> if (chart is LineDataProvider && chart.lineData != null) mRenderers.add(LineChartRenderer(chart, mAnimator, mViewPortHandler))
            else -> {}
        }
    }

    override fun initBuffers() = mRenderers.forEach { it.initBuffers() }
    override fun drawData(c: Canvas) = mRenderers.forEach { it.drawData(c) }
    override fun drawExtras(c: Canvas) = mRenderers.forEach { it.drawExtras(c) }

    /** The combined data numbers the line sets first, then the bar sets: each renderer gets its own, numbered in its data. */
    override fun drawHighlighted(c: Canvas, indices: Array<Highlight>) {
        val lines = (mChart.get() as? com.github.mikephil.charting.charts.d_2)?.lineData?.dataSetCount ?: 0
        for (r in mRenderers) {
            val own = if (r is ba.b_2) {
                indices.filter { it.dataSetIndex >= lines }
                    .map { Highlight(it.x, it.y, it.xPx, it.yPx, it.dataSetIndex - lines, it.stackIndex, it.axis) }
            } else indices.filter { it.dataSetIndex < lines }
            r.drawHighlighted(c, own.toTypedArray())
        }
    }
}
