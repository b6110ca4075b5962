// Stand-in for the chart library's value formatter (MPAndroidChart, not served).
package com.github.mikephil.charting.formatter

abstract class ValueFormatter {
    /** The text of one value. */
    open fun d(value: Float): String = value.toString()
    open fun getFormattedValue(value: Float): String = d(value)
}
