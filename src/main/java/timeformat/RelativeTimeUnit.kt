/*
 * Maps each relative-time bucket to the quantity-string resource that RelativeTimeFormatter passes
 * to getQuantityString.
 */
package timeformat

import app.resources2.ButtonStyle

enum class RelativeTimeUnit(val resourceId: Int) {
    N_SECONDS_AGO(ButtonStyle.secondsAgo),
    N_MINUTES_AGO(ButtonStyle.minutesAgo),
    N_HOURS_AGO(ButtonStyle.hoursAgo),
    N_DAYS_AGO(ButtonStyle.daysAgo),
    N_MONTHS_AGO(ButtonStyle.monthsAgo),
    N_YEARS_AGO(ButtonStyle.yearsAgo)
}
