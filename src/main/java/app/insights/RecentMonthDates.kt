package app.insights

import mf0.o_2
import mf0.*

/** This returns 4 consecutive months starting from the current one, with the latest at the last element of the list.*/
fun createDates() =
    buildList<o_2> {
        var month = o_2.now()
        // Each entry is derived from the previous one by B(1L). The list always holds four
        // entries, in that order.
        repeat(4) {
            add(month)
            month = month.B(1L)
        }
    }

/** [createDates] under the object name that the dashboard's view models and repository call it by. */
object RecentMonthDates {
    fun createDates() = app.insights.createDates()
}
