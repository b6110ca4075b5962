// Stand-in for the chart library's highlight (MPAndroidChart, not served): a picked value's place.
package com.github.mikephil.charting.highlight

import com.github.mikephil.charting.components.YAxis

open class Highlight(
    val x: Float, val y: Float, val xPx: Float, val yPx: Float,
    val dataSetIndex: Int, val stackIndex: Int = -1, val axis: YAxis.AxisDependency? = null,
) {
    constructor(x: Float, y: Float, xPx: Float, yPx: Float, dataSetIndex: Int, stackIndex: Int, axis: u9.j_2.a_2?) :
        this(x, y, xPx, yPx, dataSetIndex, stackIndex, axis?.let { YAxis.AxisDependency.valueOf(it.name) })
    constructor(x: Float, y: Float, dataSetIndex: Int) : this(x, y, 0f, 0f, dataSetIndex)
    var dataIndex = -1
    /** Where the highlight is drawn, in pixels. */
    var drawX = 0f
    var drawY = 0f
    fun h() = x
    fun j() = y
    fun i() = xPx
    fun k() = yPx
    fun d() = dataSetIndex
    fun g() = stackIndex
    fun b() = axis
    fun c() = dataIndex
    fun l() = stackIndex >= 0
    fun m(i: Int) { dataIndex = i }
}

/** Finds the highlight under a touch point of a chart. */
fun interface Highlighter { fun a(x: Float, y: Float): Highlight? }

/** A stacked value's span on its axis. */
class Range(@JvmField val a: Float, @JvmField val b: Float)
