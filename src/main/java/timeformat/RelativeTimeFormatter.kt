package timeformat

import android.content.res.Resources

/**
 * Formatter that converts a timestamp into the corresponding "x seconds ago", "x minutes ago",
 * "x days ago", etc. text.
 */
object RelativeTimeFormatter {
    /**
     * Kept as a nested object so these values are built on first use, after the millis constants
     * declared below are already set.
     */
    object RelativeTimeRanges {
        val secondsRange = LongRange(Long.MIN_VALUE, minuteMillis)
        val minutesRange = LongRange(minuteMillis, hourMillis)
        val hoursRange = LongRange(hourMillis, dayMillis)
        val daysRange = LongRange(dayMillis, monthMillis)
        val monthsRange = LongRange(monthMillis, yearMillis)
    }

    private val secondMillis: Long = java.util.concurrent.TimeUnit.SECONDS.toMillis(1)
    private val minuteMillis: Long = java.util.concurrent.TimeUnit.MINUTES.toMillis(1)
    private val hourMillis: Long = java.util.concurrent.TimeUnit.HOURS.toMillis(1)
    private val dayMillis: Long = java.util.concurrent.TimeUnit.DAYS.toMillis(1)
    /**
     * Months are a flat 30 days (2,592,000,000 ms) and years 365 days (31,536,000,000 ms),
     * ignoring calendar lengths.
     */
    private val monthMillis: Long = java.util.concurrent.TimeUnit.DAYS.toMillis(30)
    private val yearMillis: Long = java.util.concurrent.TimeUnit.DAYS.toMillis(365)

    /**
     * @param publishTime The time that needs to be converted into relative time
     * @return Formatted String that represents that relative time to the current time.
     */
    fun formatRelativeTime(resources: Resources, publishTime: Long): String {
        // Positive when publishTime, in epoch milliseconds, lies in the past; a future publishTime
        // gives a negative diff.
        val diff = System.currentTimeMillis() - publishTime

        val relativeTime: RelativeTimeUnit = resolveRelativeTime(diff)
        val unitSpecificValue: Long = convertToUnit(relativeTime, diff)

        // The Int quantity only selects the plural form; the Long is the value formatted into the
        // text.
        return resources.getQuantityString(
            relativeTime.resourceId,
            unitSpecificValue.toInt(),
            unitSpecificValue
        )
    }

    /**
     * @param diff The time difference between the publish time and the current time
     * @return [RelativeTimeUnit] the time unit that we converted [diff] to, to "x seconds ago".
     */
    private fun resolveRelativeTime(diff: Long): RelativeTimeUnit {
        // Checks the diff against the ranges and returns the corresponding [RelativeTimeUnit].
        return with(RelativeTimeRanges) {
            // Checked top to bottom, so the first match wins; anything no branch matches is
            // reported in years.
            when {
                diff <= secondsRange.last && secondsRange.first <= diff -> RelativeTimeUnit.N_SECONDS_AGO
                diff <= minutesRange.last && minutesRange.first <= diff -> RelativeTimeUnit.N_MINUTES_AGO
                diff <= hoursRange.last && hoursRange.first <= diff -> RelativeTimeUnit.N_HOURS_AGO
                diff <= daysRange.last && daysRange.first <= diff -> RelativeTimeUnit.N_DAYS_AGO
                diff <= monthsRange.last && monthsRange.first <= diff -> RelativeTimeUnit.N_MONTHS_AGO
                else -> RelativeTimeUnit.N_YEARS_AGO
            }
        }
    }

    /**
     * Converts the time differences between the publish time and the current time into the specific
     * time unit.
     *
     * For example, `convertToUnit(RelativeTimeUnit.N_SECONDS_AGO, 5000)` returns `5`
     *
     * @param relativeTime [RelativeTimeUnit] to use to convert from milliseconds.
     * @param diff Difference between the publish time and current time in milliseconds.
     *
     * @return x value in the given unit
     */
    private fun convertToUnit(relativeTime: RelativeTimeUnit, diff: Long): Long =
        when (relativeTime) {
            // Integer division truncates, so 90,000 ms gives 1 minute and 59 days gives 1 month.
            RelativeTimeUnit.N_SECONDS_AGO -> diff / secondMillis
            RelativeTimeUnit.N_MINUTES_AGO -> diff / minuteMillis
            RelativeTimeUnit.N_HOURS_AGO -> diff / hourMillis
            RelativeTimeUnit.N_DAYS_AGO -> diff / dayMillis
            RelativeTimeUnit.N_MONTHS_AGO -> diff / monthMillis
            else -> diff / yearMillis
        }
}
