// Stand-in for the chart library's gradient colour (MPAndroidChart, not served): a bar's start and end colour.
package com.github.mikephil.charting.model

class GradientColor(private val startColor: Int, private val endColor: Int) {
    fun getStartColor(): Int = startColor
    fun getEndColor(): Int = endColor
}
