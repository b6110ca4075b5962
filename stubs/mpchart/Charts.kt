// Stand-in for the chart library's views (MPAndroidChart, not served; a chart draws with its own
// renderer, which is not rebuilt): the charts are plain Android Views that keep their data, axes,
// legend, marker, listener and animation settings, report picked values to their listener and draw
// nothing but the background.
package com.github.mikephil.charting.charts

import android.content.Context
import android.view.View
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.ComponentBase
import com.github.mikephil.charting.components.Legend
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
    override fun dataChanged() { highlighted = null }
    val description = ComponentBase()
    val legend = Legend()
    var marker: MarkerView? = null
    val animator = ChartAnimator()
    val viewPortHandler = ViewPortHandler()
    var renderer: Any? = null
    var isHighlightPerTapEnabled = true
    var highlighted: Array<Highlight>? = null
        private set
    private var listener: OnChartValueSelectedListener? = null
    val extraOffsets = FloatArray(4)

    /** Picks the data set and x of a touch point: the set of that index, the entry nearest x. */
    var highlighter: Highlighter = Highlighter { x, _ ->
        val set = b?.dataSets?.firstOrNull() ?: return@Highlighter null
        val e = (0 until set.entryCount).map { set.getEntryForIndex(it) }.minByOrNull { kotlin.math.abs(it.x - x) }
            ?: return@Highlighter null
        Highlight(e.x, e.y, x, 0f, 0)
    }

    fun b(): Boolean = isHighlightPerTapEnabled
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
        highlighted = if (e == null || h == null) null else arrayOf(h)
        if (e == null || h == null) listener?.onNothingSelected() else {
            marker?.refreshContent(e, h)
            listener?.onValueSelected(e, h)
        }
    }
    fun highlightTouch(x: Float, y: Float) = highlightValue(m(x, y))
}

abstract class BarLineChartBase<T : ChartData<*>>(context: Context) : Chart<T>(context) {
    val axisLeft = u9.j_2(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT)
    val axisRight = u9.j_2(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT)
    val xAxis = u9.i_2()
    var isHighlightPerDragEnabled = true
    var rendererLeftYAxis: Any? = null
    var rendererRightYAxis: Any? = null
    var xAxisRendererSet: Any? = null
        private set
    private val transformers = mutableMapOf<Any, com.github.mikephil.charting.utils.Transformer>()
    fun setDrawGridBackground(enabled: Boolean) {}
    fun setXAxisRenderer(r: Any?) { xAxisRendererSet = r }
    /** getTransformer of an axis side. */
    fun d(axis: u9.j_2.a_2): com.github.mikephil.charting.utils.Transformer =
        transformers.getOrPut(axis) { com.github.mikephil.charting.utils.Transformer(viewPortHandler) }
}

open class BarChart(context: Context) : BarLineChartBase<BarData>(context) {
    var isHighlightFullBarEnabled = false
    var isDrawBarShadowEnabled = false
    fun setDrawBarShadow(enabled: Boolean) { isDrawBarShadowEnabled = enabled }
}

open class LineChart(context: Context) : BarLineChartBase<com.github.mikephil.charting.data.LineData>(context)

open class d_2(context: Context) : BarLineChartBase<CombinedData>(context) {
    enum class DrawOrder { BAR, BUBBLE, LINE, CANDLE, SCATTER }
    /** The draw order's values under their short names. */
    object a_2 { val BAR = DrawOrder.BAR; val BUBBLE = DrawOrder.BUBBLE; val LINE = DrawOrder.LINE; val CANDLE = DrawOrder.CANDLE; val SCATTER = DrawOrder.SCATTER }
    var drawOrder: Array<DrawOrder> = DrawOrder.values()
    var isHighlightFullBarEnabled = false
    var isDrawBarShadowEnabled = false
    fun setDrawBarShadow(enabled: Boolean) { isDrawBarShadowEnabled = enabled }
}

typealias CombinedChart = d_2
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
