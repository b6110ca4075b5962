// Stand-in for the chart library's views (MPAndroidChart, not served): the charts are plain Android Views
// that keep their data, axes, legend, marker, listener and animation settings, report picked values to
// their listener and draw through their renderer: the data's range fills the view (less its offsets).
package com.github.mikephil.charting.charts

import android.content.Context
import android.view.View
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.ComponentBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.highlight.Highlighter
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.ViewPortHandler

abstract class Chart<T : ChartData<*>>(context: Context) : ChartView<T>(context) {
    override fun dataChanged() { mIndicesToHighlight = null }
    val description = ComponentBase()
    val legend = Legend()
    @set:JvmName("markerSet") var marker: MarkerView? = null
    fun setMarker(m: MarkerView?) { marker = m }
    val animator = ChartAnimator()
    val viewPortHandler = ViewPortHandler()
    @set:JvmName("rendererSet") var renderer: com.github.mikephil.charting.renderer.DataRenderer? = null
    fun setRenderer(r: com.github.mikephil.charting.renderer.DataRenderer?) { renderer = r }
    var isHighlightPerTapEnabled = true
    var isLogEnabled = false
    private var listener: OnChartValueSelectedListener? = null
    val extraOffsets = FloatArray(4)

    /** Picks the data set and x of a touch point: the set of that index, the entry nearest x. */
    var highlighter: Highlighter = Highlighter { x, _ ->
        val set = b?.dataSets?.firstOrNull() ?: return@Highlighter null
        val e = (0 until set.entryCount).map { set.getEntryForIndex(it) }.minByOrNull { kotlin.math.abs(it.x - x) }
            ?: return@Highlighter null
        Highlight(e.x, e.y, x, 0f, 0)
    }

    open fun b(): Boolean = isHighlightPerTapEnabled
    /** isLogEnabled. */
    fun t(): Boolean = isLogEnabled
    fun setOnChartValueSelectedListener(l: OnChartValueSelectedListener?) { listener = l }
    fun v(left: Float, top: Float, right: Float, bottom: Float) {
        extraOffsets[0] = left; extraOffsets[1] = top; extraOffsets[2] = right; extraOffsets[3] = bottom
    }
    /** notifyDataSetChanged: the data changed; show it again. */
    fun u() = invalidate()
    /** animateXY: nothing moves here, the chart shows its end state. */
    fun g(durationX: Int, durationY: Int, easing: Easing.EasingFunction?) { animator.phaseX = 1f; animator.phaseY = 1f; invalidate() }
    fun animateXY(durationX: Int, durationY: Int, easing: Easing.EasingFunction?) = g(durationX, durationY, easing)
    open fun m(x: Float, y: Float): Highlight? = highlighter.a(x, y)

    /** Marks the value under a touch point (or none) and tells the listener. */
    fun highlightValue(h: Highlight?) {
        val e = h?.let { b?.getEntryForHighlight(it) }
        mIndicesToHighlight = if (e == null || h == null) null else arrayOf(h)
        invalidate()
        if (e == null || h == null) listener?.onNothingSelected() else {
            marker?.refreshContent(e, h)
            listener?.onValueSelected(e, h)
        }
    }
    fun highlightTouch(x: Float, y: Float) = highlightValue(m(x, y))
    /** Marks the value (or none), telling the listener only when asked to. */
    fun highlightValue(h: Highlight?, callListener: Boolean) {
        if (callListener) return highlightValue(h)
        mIndicesToHighlight = if (h == null || b?.getEntryForHighlight(h) == null) null else arrayOf(h)
        invalidate()
    }
    fun setExtraOffsets(left: Float, top: Float, right: Float, bottom: Float) = v(left, top, right, bottom)
    fun notifyDataSetChanged() = u()
    fun animateY(durationMillis: Int) { animator.phaseY = 1f; invalidate() }
    /** Whether the chart holds no entries. */
    fun isEmpty(): Boolean = b?.dataSets?.all { it.entryCount == 0 } ?: true
    /** Whether the chart holds entries to show (not isEmpty). */
    fun M(): Boolean = !isEmpty()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewPortHandler.setChartDimens(w.toFloat(), h.toFloat(), extraOffsets)
    }

    /** Sets the value-to-pixel transformers for the data before the renderer draws. */
    protected open fun prepareTransformers() {}

    override fun onDraw(canvas: android.graphics.Canvas) {
        super.onDraw(canvas)
        val r = renderer ?: return
        if (b == null || width == 0 || height == 0) return
        viewPortHandler.setChartDimens(width.toFloat(), height.toFloat(), extraOffsets)
        prepareTransformers()
        r.initBuffers()
        r.drawData(canvas)
        highlighted?.let { r.drawHighlighted(canvas, it) }
        r.drawExtras(canvas)
    }
}

abstract class BarLineChartBase<T : ChartData<*>>(context: Context) : Chart<T>(context),
    com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider {
    val axisLeft = u9.j_2(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT)
    val axisRight = u9.j_2(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT)
    val xAxis = u9.i_2()
    @set:JvmName("highlightPerDragSet") var isHighlightPerDragEnabled = true
    fun setHighlightPerDragEnabled(enabled: Boolean) { isHighlightPerDragEnabled = enabled }
    var rendererLeftYAxis: Any? = null
    var rendererRightYAxis: Any? = null
    var xAxisRendererSet: Any? = null
        private set
    private val transformers = mutableMapOf<Any, com.github.mikephil.charting.utils.Transformer>()
    fun setDrawGridBackground(enabled: Boolean) {}
    fun setXAxisRenderer(r: Any?) { xAxisRendererSet = r }
    /** getTransformer of an axis side. */
    override fun d(axis: u9.j_2.a_2): com.github.mikephil.charting.utils.Transformer =
        transformers.getOrPut(axis.name) { com.github.mikephil.charting.utils.Transformer(viewPortHandler) }
    override fun getTransformer(axis: YAxis.AxisDependency) = d(u9.j_2.a_2.valueOf(axis.name))
    override fun c(axis: u9.j_2.a_2): Boolean = false

    /** Each side's values span the data's x range (half a bar beyond each end) and 0 up to the top of its sets. */
    override fun prepareTransformers() {
        val data = b ?: return
        val half = ((data as? BarData)?.barWidth ?: (data as? CombinedData)?.barData?.barWidth ?: 0f) / 2f
        for (side in YAxis.AxisDependency.values()) {
            val sets = data.dataSets.filter { it.axisDependency == side }.ifEmpty { data.dataSets }
            val yMin = minOf(0f, sets.minOfOrNull { it.yMin } ?: 0f)
            val yMax = maxOf(yMin + 1f, (sets.maxOfOrNull { it.yMax } ?: 1f) * 1.1f)
            getTransformer(side).prepareMatrixValuePx(data.xMin - half, data.xMax - data.xMin + 2 * half, yMax - yMin, yMin)
        }
    }
}

open class BarChart(context: Context) : BarLineChartBase<BarData>(context),
    com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider {
    @set:JvmName("highlightFullBarSet") var isHighlightFullBarEnabled = false
    fun setHighlightFullBarEnabled(enabled: Boolean) { isHighlightFullBarEnabled = enabled }
    var isDrawBarShadowEnabled = false
    fun setDrawBarShadow(enabled: Boolean) { isDrawBarShadowEnabled = enabled }
    override fun getBarData(): BarData? = b
    override fun b(): Boolean = isHighlightFullBarEnabled
    override fun e(): Boolean = isDrawBarShadowEnabled
    init { renderer = ba.b_2(this, animator, viewPortHandler) }
    override fun dataChanged() {
        super.dataChanged()
        (renderer as? app.chart.render.CombinedChartRenderer)?.createRenderers()
    }
}

open class LineChart(context: Context) : BarLineChartBase<com.github.mikephil.charting.data.LineData>(context),
    com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider {
    override fun getLineData(): com.github.mikephil.charting.data.LineData? = b
    init { renderer = app.chart.render.LineChartRenderer(this, animator, viewPortHandler) }
}

/** The combined chart (lines and bars), under its short name; CombinedChart is the one the app creates. */
open class d_2(context: Context) : BarLineChartBase<CombinedData>(context),
    com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider,
    com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider {
    /** The draw order's values under their short names. */
    object a_2 {
        val BAR = CombinedChart.DrawOrder.BAR; val BUBBLE = CombinedChart.DrawOrder.BUBBLE; val LINE = CombinedChart.DrawOrder.LINE
        val CANDLE = CombinedChart.DrawOrder.CANDLE; val SCATTER = CombinedChart.DrawOrder.SCATTER
    }
    var drawOrder: Array<CombinedChart.DrawOrder> = CombinedChart.DrawOrder.values()
    @set:JvmName("highlightFullBarSet") var isHighlightFullBarEnabled = false
    fun setHighlightFullBarEnabled(enabled: Boolean) { isHighlightFullBarEnabled = enabled }
    var isDrawBarShadowEnabled = false
    fun setDrawBarShadow(enabled: Boolean) { isDrawBarShadowEnabled = enabled }
    override fun getBarData(): BarData? = b?.barData
    override fun getLineData(): com.github.mikephil.charting.data.LineData? = b?.lineData
    /** Candle, scatter and bubble data: this chart holds lines and bars only. */
    val candleData: ChartData<*>? get() = null
    val scatterData: ChartData<*>? get() = null
    val bubbleData: ChartData<*>? get() = null
    override fun b(): Boolean = isHighlightFullBarEnabled
    override fun e(): Boolean = isDrawBarShadowEnabled
    init { renderer = app.chart.render.CombinedChartRenderer(this, animator, viewPortHandler) }
    /** New data: the combined renderer makes a renderer for each kind of data it now holds. */
    override fun dataChanged() {
        super.dataChanged()
        (renderer as? app.chart.render.CombinedChartRenderer)?.createRenderers()
    }
}

open class CombinedChart(context: Context) : d_2(context) {
    enum class DrawOrder { BAR, BUBBLE, LINE, CANDLE, SCATTER }
}
typealias a_2 = BarChart
typealias b_2<T> = BarLineChartBase<T>
typealias c_2<T> = Chart<T>

open class PieChart(context: Context) : Chart<PieData>(context) {
    var transparentCircleRadius = 55f
    var holeRadius = 50f
    var isDrawHoleEnabled = true
    var isDrawEntryLabelsEnabled = true
    var isRotationEnabled = true
    fun setDrawEntryLabels(enabled: Boolean) { isDrawEntryLabelsEnabled = enabled }
}
