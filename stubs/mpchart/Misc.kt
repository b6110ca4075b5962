// Stand-in for the chart library's listener (MPAndroidChart, not served); see Charts.kt.
package com.github.mikephil.charting.listener

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

/** Told of each pick on a chart; the app overrides either the long or the short names. */
interface OnChartValueSelectedListener {
    fun onValueSelected(e: Entry, h: Highlight) = a(e, h)
    fun onNothingSelected() = b()
    fun a(e: Entry, h: Highlight) {}
    fun b() {}
}
