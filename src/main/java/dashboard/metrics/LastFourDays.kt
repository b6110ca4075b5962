@file:JvmName("LastFourDays")

package dashboard.metrics

import org.threeten.bp.YearMonth

// Four consecutive dates, starting with the current one.
fun getLastFourDays(): List<YearMonth> {
    // Each date is added before advancing with minusMonths(1L), so YearMonth.now() comes first and exactly four entries
    // result.
    return buildList {
        var date = YearMonth.now()
        for (i in 0 until 4) {
            add(date)
            date = date.minusMonths(1L)
        }
    }
}

/** [getLastFourDays] under the name that the monthly traffic view model calls. */
fun LastFourDays(): List<YearMonth> = getLastFourDays()
