package com.linecorp.renvizo.dashboard.charts

import android.content.Context
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.b_2
import com.github.mikephil.charting.charts.c_2
import com.github.mikephil.charting.charts.d_2
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import u9.a_2
import u9.j_2

/** The chart set-ups of ChartExtensionsKt in the forms the charts call them: the chart passed in. */
fun setCustomYAxisRenderers(chart: b_2<*>) = chart.setCustomYAxisRenderers()

fun setCustomXAxisRenderer(chart: b_2<*>) = chart.setCustomXAxisRenderer()

/** A bar chart holds bars only: there is no order of kinds of data to set. */
fun BarChart.applyDrawOrder() {}

/** areBarDataEqual of two charts' bar data sets, as the charts compare their old and new sets. */
fun List<IBarDataSet>?.areBarDataEqual(other: List<IBarDataSet>?): Boolean =
    this?.let { BarData(it) }.areBarDataEqual(other?.let { BarData(it) })

fun matchParentLayout(chart: c_2<*>) = chart.matchParentLayout()

fun hideLegend(chart: c_2<*>) = chart.hideLegend()

fun applyDrawOrder(chart: d_2) = chart.applyDrawOrder()

fun applyAxisStyle(axis: a_2) = axis.applyAxisStyle()

fun applyAxisLabelStyle(axis: a_2, context: Context) = axis.applyAxisLabelStyle(context)

fun applyLabelStyle(axis: j_2) = axis.applyLabelStyle()

fun setFixedSize(axis: j_2) = axis.setFixedSize()

/** The month axis's formatter under the name that the monthly charts give it. */
typealias MonthYearChartValueFormatter = MonthAxisValueFormatter

/** The formatter's instance as the monthly order chart reads it (CompactValueFormatter.INSTANCE). */
val CompactValueFormatter.instance: CompactValueFormatter get() = this

/** The common axis style (colour and thickness, [applyAxisStyle]) on each of the chart's axes, as the promotion ratio chart sets it up. */
fun b_2<*>.applyChartAxisStyle() {
    axisLeft.applyAxisStyle()
    axisRight.applyAxisStyle()
    xAxis.applyAxisStyle()
}
