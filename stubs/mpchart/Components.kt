// Stand-in for the chart library's axes, legend and marker (MPAndroidChart, not served): they keep
// their settings; the marker is an inflated layout that the chart shows over a picked value.
package com.github.mikephil.charting.components

import android.content.Context
import android.graphics.Typeface
import com.github.mikephil.charting.formatter.ValueFormatter
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/** A chart part that can be turned off. */
open class ComponentBase {
    var isEnabled = true
    fun g(enabled: Boolean) { isEnabled = enabled }
}

/** An axis: its labels, lines and range, as settings kept for the renderer. */
open class AxisBase : ComponentBase() {
    var valueFormatter: ValueFormatter? = null
    var axisMinimum = 0f
    var axisMaximum = 0f
    var granularity = 1f
    var labelCount = 6
    var isForceLabels = false
    var gridLinesShown = true
    var gridColor = 0
    var gridLineWidth = 1f
    var gridDash: FloatArray? = null
    var axisLineColor = 0
    var axisLineWidth = 1f
    var textColor = 0
    var textSize = 10f
    var typeface: Typeface? = null
    var yOffset = 5f
    var xOffset = 5f
    var isDrawAxisLineEnabled = true
    var spaceMin = 0f
    var spaceMax = 0f
    fun setDrawAxisLine(enabled: Boolean) { isDrawAxisLineEnabled = enabled }
    /** setSpaceMin and setSpaceMax: room before the first and after the last value, in x units. */
    fun T(space: Float) { spaceMin = space }
    fun S(space: Float) { spaceMax = space }
    fun i(size: Int) = i(size.toFloat())
    fun U(f: ValueFormatter?) { valueFormatter = f }
    fun y(): ValueFormatter? = valueFormatter
    fun K(min: Float) { axisMinimum = min }
    fun N(g: Float) { granularity = g }
    fun R(count: Int, force: Boolean) { labelCount = count; isForceLabels = force }
    fun setLabelCount(count: Int, force: Boolean) = R(count, force)
    /** setAxisMaximum under its short name. */
    fun J(max: Float) { axisMaximum = max }
    fun L(enabled: Boolean) { gridLinesShown = enabled }
    fun setDrawGridLines(enabled: Boolean) { gridLinesShown = enabled }
    fun O(color: Int) { gridColor = color }
    fun P(width: Float) { gridLineWidth = width }
    fun m(lineLength: Float, spaceLength: Float, phase: Float) { gridDash = floatArrayOf(lineLength, spaceLength, phase) }
    fun H(color: Int) { axisLineColor = color }
    fun I(width: Float) { axisLineWidth = width }
    fun h(color: Int) { textColor = color }
    fun i(size: Float) { textSize = size }
    fun j(tf: Typeface?) { typeface = tf }
    fun k(offset: Float) { yOffset = offset }
}

open class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }
    var position = XAxisPosition.TOP
    fun Y(p: u9.i_2.a_2) { position = XAxisPosition.valueOf(p.name) }
    fun Y(p: XAxisPosition) { position = p }
}

open class YAxis(val axisDependency: AxisDependency = AxisDependency.LEFT) : AxisBase() {
    enum class YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }
    var labelPosition = YAxisLabelPosition.OUTSIDE_CHART
    var isDrawLabelsEnabled = true
    var spaceTop = 10f
    var minWidth = 0f
    var maxWidth = Float.POSITIVE_INFINITY
    fun m0(percent: Float) { spaceTop = percent }
    fun k0(width: Float) { minWidth = width }
    fun l0(width: Float) { maxWidth = width }
    enum class AxisDependency { LEFT, RIGHT }
}

open class Legend : ComponentBase()

open class MarkerView(context: Context, layoutResource: Int) : RelativeLayout(context) {
    @get:JvmName("chartViewOf") @set:JvmName("chartViewTo")
    var chartView: Chart<*>? = null
    fun setChartView(chart: Chart<*>?) { chartView = chart }

    init {
        LayoutInflater.from(context).inflate(layoutResource, this)
    }

    /** Lays the marker out again for its new content. */
    open fun refreshContent(e: Entry, highlight: Highlight) {
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout(0, 0, measuredWidth, measuredHeight)
    }

    open fun getOffset(): MPPointF = MPPointF(0f, 0f)
}
