// Stand-in for the chart library's data set interfaces (MPAndroidChart, not served); see Data.kt.
package com.github.mikephil.charting.interfaces.datasets

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry

interface IDataSet<T : Entry> {
    val label: String?
    val isVisible: Boolean
    val entryCount: Int
    fun getEntryForIndex(index: Int): T
    fun getEntryIndex(e: Entry): Int
    val axisDependency: com.github.mikephil.charting.components.YAxis.AxisDependency
    val xMin: Float get() = entries().minOfOrNull { it.x } ?: 0f
    val xMax: Float get() = entries().maxOfOrNull { it.x } ?: 0f
    val yMin: Float get() = entries().minOfOrNull { it.y } ?: 0f
    val yMax: Float get() = entries().maxOfOrNull { it.y } ?: 0f
    private fun entries(): List<T> = (0 until entryCount).map { getEntryForIndex(it) }
    /** The index of the entry at x (nearest y among equals), rounded to a side when x falls between. */
    fun b0(x: Float, y: Float, rounding: v9.k_2.a_2): Int
    fun l(): String? = label
    fun s(index: Int): T = getEntryForIndex(index)
    fun e(e: Entry): Int = getEntryIndex(e)
}

interface IBarLineScatterCandleBubbleDataSet<T : Entry> : IDataSet<T>
interface ILineScatterCandleRadarDataSet<T : Entry> : IBarLineScatterCandleBubbleDataSet<T>
interface ILineDataSet : ILineScatterCandleRadarDataSet<Entry>
interface IBarDataSet : IBarLineScatterCandleBubbleDataSet<BarEntry> {
    /** Values stacked in one bar; plain bars have one. */
    fun z(): Int = 1
    fun a0(): Float
}
interface IPieDataSet : IDataSet<PieEntry>
