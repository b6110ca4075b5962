@file:JvmName("LastFourDays")

package dashboard.metrics

import mf0.o_2
import mf0.*

// Four consecutive dates, starting with the current one.
fun getLastFourDays(): List<o_2> {
    // Each date is added before advancing with B(1L), so D() comes first and exactly four entries
    // result.
    return buildList {
        var date = o_2.now()
        for (i in 0 until 4) {
            add(date)
            date = date.B(1L)
        }
    }
}

/** [getLastFourDays] under the name that the monthly traffic view model calls. */
fun LastFourDays(): List<o_2> = getLastFourDays()
