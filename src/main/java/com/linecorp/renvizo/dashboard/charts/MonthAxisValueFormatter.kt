package com.linecorp.renvizo.dashboard.charts

import app.dashboard2.getMonthYearShortFormat
import java.util.Locale
import org.threeten.bp.YearMonth
import w9.e_2

/**
 * Formats month indices counted from January 1970 with the short month-year format.
 * When [epochMonthRange] is set, returns an empty string for indices outside the range.
 */
class MonthAxisValueFormatter(locale: Locale, epochMonthRange: IntRange? = null) : e_2() {

    /**
     * This is mutable so the range can change without rebuilding the formatter.
     */
    private var epochMonthRange: IntRange? = epochMonthRange

    private val formatter = getMonthYearShortFormat()
        .withLocale(locale)

    fun setEpochMonthRange(epochMonthRange: IntRange?) {
        this.epochMonthRange = epochMonthRange
    }

    override fun d(value: Float): String {
        val range = epochMonthRange
        // The value is cut toward zero before the range check, so 23.9 is tested as month 23.
        if (range != null && !range.contains(value.toInt())) return ""
        // Index 0 is January 1970, so 13 gives February 1971.
        return formatter.format(epoch.plusMonths(value.toLong()))
    }

    companion object {
        private val epoch = YearMonth.of(1970, 1)
    }
}
