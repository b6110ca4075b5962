package app.insights

import org.threeten.bp.YearMonth

/** This returns 4 consecutive months starting from the current one, with the latest at the last element of the list.*/
fun createDates() =
    buildList<YearMonth> {
        var month = YearMonth.now()
        // Each entry is derived from the previous one by B(1L). The list always holds four
        // entries, in that order.
        repeat(4) {
            add(month)
            month = month.minusMonths(1L)
        }
    }

/** [createDates] under the object name that the dashboard's view models and repository call it by. */
object RecentMonthDates {
    fun createDates() = app.insights.createDates()
}
