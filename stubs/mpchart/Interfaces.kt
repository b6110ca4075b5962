// Stand-in for the chart library's data set interfaces (MPAndroidChart, not served); see Data.kt.
package com.github.mikephil.charting.interfaces.datasets

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry

interface IDataSet<T : Entry> : DataSetBase<T> {
    val label: String?
    val isVisible: Boolean
    val colors: List<Int>
    val color: Int get() = colors.firstOrNull() ?: 0
    val isHighlightEnabled: Boolean
    fun getEntryIndex(e: Entry): Int
    fun getEntryIndex(x: Float, y: Float, rounding: com.github.mikephil.charting.data.DataSet.Rounding): Int
    val axisDependency: com.github.mikephil.charting.components.YAxis.AxisDependency
    val xMin: Float get() = entries().minOfOrNull { it.x } ?: 0f
    val xMax: Float get() = entries().maxOfOrNull { it.x } ?: 0f
    val yMin: Float get() = entries().minOfOrNull { it.y } ?: 0f
    val yMax: Float get() = entries().maxOfOrNull { it.y } ?: 0f
    private fun entries(): List<T> = (0 until entryCount).map { getEntryForIndex(it) }
    /** The index of the entry at x (nearest y among equals), rounded to a side when x falls between. */
    fun b0(x: Float, y: Float, rounding: v9.k_2.a_2): Int
    fun l(): String = label ?: ""
    fun s(index: Int): T = getEntryForIndex(index)
    fun e(e: Entry): Int = getEntryIndex(e)
    /** The first colour, the colours, the colour of an entry, highlight on or off, the axis side, under
     *  their short names; V is the entry nearest x (and y among equals). */
    fun J(): Int = color
    fun y(): List<Int> = colors
    fun k0(index: Int): Int = colors[index % colors.size]
    fun B0(): Boolean = isHighlightEnabled
    fun H(): u9.j_2.a_2 = u9.j_2.a_2.valueOf(axisDependency.name)
    fun V(x: Float, y: Float): T = getEntryForIndex(b0(x, y, v9.k_2.a_2.CLOSEST))
}

interface IBarLineScatterCandleBubbleDataSet<T : Entry> : IDataSet<T>
interface ILineScatterCandleRadarDataSet<T : Entry> : IBarLineScatterCandleBubbleDataSet<T> {
    val highlightColor: Int
}
interface ILineDataSet : ILineScatterCandleRadarDataSet<Entry> {
    val mode: com.github.mikephil.charting.data.LineDataSet.Mode
    val cubicIntensity: Float
    val isDrawFilledEnabled: Boolean
    val isDashedLineEnabled: Boolean
    val lineWidth: Float
    val fillColor: Int
    val isDrawCirclesEnabled: Boolean
    val isDrawCircleHoleEnabled: Boolean
    val circleRadius: Float
    val circleHoleRadius: Float
    val circleHoleColor: Int
    val circleColorCount: Int
    fun getCircleColor(index: Int): Int
}
interface IBarDataSet : IBarLineScatterCandleBubbleDataSet<BarEntry>, BarGradients {
    /** Values stacked in one bar; plain bars have one. */
    fun z(): Int = 1
    fun a0(): Float
    /** Border colour, shadow colour, stacked or not. */
    fun h(): Int
    fun m0(): Int
    fun v0(): Boolean
}
interface IPieDataSet : IDataSet<PieEntry>
