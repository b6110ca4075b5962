package com.linecorp.renvizo.dashboard.charts

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.b_2
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

/** The chart set-ups of ChartExtensionsKt in the forms the charts call them: the chart passed in. */
fun setCustomYAxisRenderers(chart: b_2<*>) = chart.setCustomYAxisRenderers()

fun setCustomXAxisRenderer(chart: b_2<*>) = chart.setCustomXAxisRenderer()

/** A bar chart holds bars only: there is no order of kinds of data to set. */
fun BarChart.applyDrawOrder() {}

/** areBarDataEqual of two charts' bar data sets, as the charts compare their old and new sets. */
fun List<IBarDataSet>?.areBarDataEqual(other: List<IBarDataSet>?): Boolean =
    this?.let { BarData(it) }.areBarDataEqual(other?.let { BarData(it) })
