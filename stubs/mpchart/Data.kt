// Stand-in for the chart library's data types (MPAndroidChart, not served): entries, data sets and
// chart data that keep what the app gives them, with the members the app calls (long and short names).
package com.github.mikephil.charting.data

import android.graphics.Typeface
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import kotlin.math.abs

open class Entry(var x: Float = 0f, var y: Float = 0f, var data: Any? = null) {
    /** A count as the y value, as the chart builders pass it. */
    constructor(x: Number, y: Number, data: Any?) : this(x.toFloat(), y.toFloat(), data)
    fun a(): Any? = data
    fun c(): Float = y
    fun g(): Float = x
}

open class BarEntry(x: Float, y: Float, data: Any? = null) : Entry(x, y, data) {
    /** The stacked values of a bar; null for a plain bar. */
    var yVals: FloatArray? = null
        private set
    constructor(x: Float, vals: FloatArray, data: Any? = null) : this(x, vals.sum(), data) { yVals = vals }
    /** isStacked, positive and negative sums, each stacked value's range from the axis. */
    fun o(): Boolean = yVals != null
    fun l(): Float = yVals?.filter { it > 0 }?.sum() ?: y.coerceAtLeast(0f)
    fun k(): Float = -(yVals?.filter { it < 0 }?.sum() ?: y.coerceAtMost(0f))
    fun m(): Array<com.github.mikephil.charting.highlight.Range> {
        var pos = 0f; var neg = -k()
        return (yVals ?: floatArrayOf(y)).map { v ->
            if (v >= 0) com.github.mikephil.charting.highlight.Range(pos, pos + v).also { pos += v }
            else com.github.mikephil.charting.highlight.Range(neg, neg - v).also { neg -= v }
        }.toTypedArray()
    }
}

open class PieEntry(value: Float, label: String? = null, data: Any? = null) : Entry(0f, value, data) {
    /** The slice's name (the library hands it to Kotlin as a platform type; no name reads as empty). */
    var label: String = label ?: ""
    constructor(value: Number, label: String?, data: Any?) : this(value.toFloat(), label, data)
    val value: Float get() = y
    fun h(): String? = label
    fun i(): Float = y
}

/** A list of entries under a label; finds entries by x and y. */
abstract class DataSet<T : Entry>(values: List<T>, override var label: String?) : IDataSet<T> {
    val entries: MutableList<T> = values.toMutableList()
    override var isVisible = true
    override var axisDependency: YAxis.AxisDependency = YAxis.AxisDependency.LEFT
    override val colors = mutableListOf<Int>()
    override var isHighlightEnabled = true
    var valueFormatter: Any? = null
    var isDrawValuesEnabled = true

    enum class Rounding { UP, DOWN, CLOSEST }

    override fun getEntryCount(): Int = entries.size
    override fun getEntryForIndex(index: Int): T = entries[index]
    override fun getEntryIndex(e: Entry): Int = entries.indexOf(e)
    override fun getEntryIndex(x: Float, y: Float, rounding: Rounding): Int {
        if (entries.isEmpty()) return -1
        val i = entries.indices.minWith(compareBy<Int> { abs(entries[it].x - x) }.thenBy { abs(entries[it].y - y) })
        val e = entries[i].x
        return when {
            rounding == Rounding.UP && e < x && i + 1 < entries.size -> i + 1
            rounding == Rounding.DOWN && e > x && i > 0 -> i - 1
            else -> i
        }
    }
    override fun b0(x: Float, y: Float, rounding: v9.k_2.a_2): Int = getEntryIndex(x, y, Rounding.valueOf(rounding.name))
    fun I0(dep: u9.j_2.a_2) { axisDependency = YAxis.AxisDependency.valueOf(dep.name) }
    fun I0(dep: YAxis.AxisDependency) { axisDependency = dep }
    var highlightColor = 0
    var isDrawHighlightIndicators = true
    var lineWidth = 1f
    var circleColor = 0
    var isDrawCircles = true
    var fillColor = 0
    var borderColor = 0
    var borderWidth = 0f
    fun J0(color: Int) { colors.clear(); colors += color }
    fun K0(colors: List<Int>) { this.colors.clear(); this.colors.addAll(colors) }
    fun I(enabled: Boolean) { isDrawValuesEnabled = enabled }
    fun L0(enabled: Boolean) { isDrawHighlightIndicators = enabled }
    fun U0(color: Int) { highlightColor = color }
    fun T0(color: Int) { circleColor = color }
    fun V0(width: Float) { lineWidth = width }
    fun Y0(enabled: Boolean) { isDrawCircles = enabled }
    fun X0(color: Int) { fillColor = color }
    fun M0(color: Int) { borderColor = color }
    fun N0(width: Float) { borderWidth = width }
    open fun a0(): Float = borderWidth
}

/** A line's entries and how it is drawn. */
open class LineDataSet(values: List<Entry>, label: String?) : v9.k_2<Entry>(values, label), com.github.mikephil.charting.interfaces.datasets.ILineDataSet {
    enum class Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }
    override var mode = Mode.LINEAR
    override var cubicIntensity = 0.2f
    override var isDrawFilledEnabled = false
    override var isDashedLineEnabled = false
    override val isDrawCirclesEnabled: Boolean get() = isDrawCircles
    override var isDrawCircleHoleEnabled = true
    override var circleRadius = 8f
    override var circleHoleRadius = 4f
    override var circleHoleColor = android.graphics.Color.WHITE
    override val circleColorCount: Int get() = 1
    override fun getCircleColor(index: Int): Int = circleColor
}

open class BarDataSet(values: List<BarEntry>, label: String?) : v9.k_2<BarEntry>(values, label), IBarDataSet {
    var barShadowColor = android.graphics.Color.rgb(215, 215, 215)
    var gradientColor: com.github.mikephil.charting.model.GradientColor? = null
    var gradientColors: List<com.github.mikephil.charting.model.GradientColor>? = null
    /** Border colour, shadow colour, stacked or not, and the gradients under their short names. */
    override fun h(): Int = borderColor
    override fun m0(): Int = barShadowColor
    override fun v0(): Boolean = z() > 1
    override fun z(): Int = entries.maxOfOrNull { it.yVals?.size ?: 1 } ?: 1
    override fun d0() = gradientColor
    override fun D() = gradientColors
    override fun D0(index: Int) = gradientColors!![index % gradientColors!!.size]
}

open class PieDataSet(values: List<PieEntry>, label: String?) : v9.k_2<PieEntry>(values, label), IPieDataSet {
    /** setSliceSpace: the gap between slices. */
    var sliceSpace = 0f
    fun U0(space: Float) { sliceSpace = space }
}

/** Data sets of one chart. */
open class ChartData<T : IDataSet<out Entry>>(sets: List<T> = emptyList()) {
    val dataSets: MutableList<T> = sets.toMutableList()
    var typeface: Typeface? = null
    var isDrawValuesEnabled = true
    fun x(enabled: Boolean) { isDrawValuesEnabled = enabled }
    val xMin: Float get() = dataSets.minOfOrNull { it.xMin } ?: 0f
    val xMax: Float get() = dataSets.maxOfOrNull { it.xMax } ?: 0f
    /** getXMin and getXMax under their short names. */
    fun r(): Float = xMin
    fun q(): Float = xMax
    /** notifyDataChanged: the extremes above are read from the sets each time, so there is nothing kept to recompute. */
    fun w() {}
    val yMin: Float get() = dataSets.minOfOrNull { it.yMin } ?: 0f
    val yMax: Float get() = dataSets.maxOfOrNull { it.yMax } ?: 0f
    val dataSetCount: Int get() = dataSets.size
    fun getIndexOfDataSet(set: IDataSet<*>): Int = dataSets.indexOf(set)
    fun addDataSet(set: T) { dataSets += set }
    fun a(set: T) = addDataSet(set)
    fun y(tf: Typeface?) { typeface = tf }
    fun h(): Int = dataSetCount
    fun j(): List<T> = dataSets
    fun getDataSetByIndex(i: Int): T? = dataSets.getOrNull(i)
    fun g(i: Int): T = dataSets[i]
    open fun getDataSetForEntry(e: Entry): T? =
        dataSets.firstOrNull { s -> (0 until s.entryCount).any { s.getEntryForIndex(it) == e } }
    fun i(e: Entry): T? = getDataSetForEntry(e)
    /** The set a highlight picks. */
    open fun getDataSetByHighlight(h: Highlight): T = dataSets[h.dataSetIndex]
    open fun getEntryForHighlight(h: Highlight): Entry? =
        getDataSetByIndex(h.dataSetIndex)?.let { s -> (0 until s.entryCount).map { s.getEntryForIndex(it) }.firstOrNull { it.x == h.x } }
}

open class BarLineScatterCandleBubbleData<T : IBarLineScatterCandleBubbleDataSet<out Entry>>(sets: List<T> = emptyList()) : ChartData<T>(sets)

open class BarData(sets: List<IBarDataSet> = emptyList()) : BarLineScatterCandleBubbleData<IBarDataSet>(sets) {
    constructor(vararg sets: IBarDataSet) : this(sets.toList())
    var barWidth = 0.85f
    fun z(): Float = barWidth
    /** The colours of each set, in order, to compare two bar datas. */
    fun f(): IntArray = dataSets.flatMap { (it as? DataSet<*>)?.colors ?: emptyList() }.toIntArray()
}

open class LineData(sets: List<ILineDataSet> = emptyList()) : BarLineScatterCandleBubbleData<ILineDataSet>(sets)

open class PieData(set: IPieDataSet? = null) : ChartData<IPieDataSet>(listOfNotNull(set))

/** Line and bar data drawn on one chart; the data set index runs over the lines, then the bars. */
open class CombinedData : BarLineScatterCandleBubbleData<IBarLineScatterCandleBubbleDataSet<out Entry>>() {
    var lineData: LineData? = null
        private set
    var barData: BarData? = null
        private set
    private fun all(): List<IBarLineScatterCandleBubbleDataSet<out Entry>> = (lineData?.dataSets ?: emptyList<ILineDataSet>()) + (barData?.dataSets ?: emptyList<IBarDataSet>())
    fun setData(d: LineData) { lineData = d; dataSets.clear(); dataSets += all() }
    fun setData(d: BarData) { barData = d; dataSets.clear(); dataSets += all() }
    fun I(d: LineData) = setData(d)
    fun H(d: BarData) = setData(d)
    fun F(): LineData = lineData!!
    fun A(): BarData = barData!!
    fun E(h: Highlight) = getDataSetByHighlight(h)
}
