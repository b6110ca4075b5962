package com.linecorp.renvizo.dashboard.charts

import w9.e_2

/**
 * Value formatter that formats Float values as compact integers
 * (e.g., "1K", "10K", "100K" instead of "1000", "10000", "100000").
 * Uses locale-aware compact formatting via [createCompactFormat].
 */
object CompactValueFormatter : e_2() {
    /** The formatter, as the charts name the object's instance. */
    val instance: CompactValueFormatter get() = this

    /**
     * The value is cut toward zero before formatting, so 999.9 is formatted as 999.
     */
    override fun d(value: Float): String = createCompactFormat().format(value.toInt())
}
