/*
 * Holds monthly counts of three promotion kinds for a chart, plus when they were fetched.
 * Emptiness rolls up from each point to the whole series, and createSample builds twelve months of
 * random counts.
 */
package app.insights

import displayable.TimeFetchable
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate

data class PromotionRatioPerMonthChartData(
    val dataPoints : List<DataPoint>,
    override val timeFetched: Instant,
) : TimeFetchable {
    data class DataPoint(
        val date: LocalDate,
        val coupon: Long,
        val welmeTia: Long,
        val liveCommerce: Long,
    ) {
        /**
         * Computed once on first read, for example 3 + 5 + 2 gives 10.
         */
        val total: Long by lazy { coupon + welmeTia + liveCommerce }

        fun isEmpty() = coupon == 0L && welmeTia == 0L && liveCommerce == 0L
    }

    /**
     * A series with no points and a series whose points are all zero both count as empty.
     */
    fun isEmpty() = dataPoints.isEmpty() || dataPoints.all { it.isEmpty() }

    companion object {
        fun createSample(): PromotionRatioPerMonthChartData {
            // Each month is derived from the previous one, starting 11 months back
            val months = LocalDate.now().minusMonths(12).let { base ->
                var month = base
                (1..12).map {
                    // The month is advanced before it is emitted, so the list ends on the current
                    // month and never includes the base month.
                    month = month.plusMonths(1)
                    month
                }
            }

            return PromotionRatioPerMonthChartData(
                months.mapIndexed { _, date ->
                    DataPoint(
                        date = date,
                        coupon = (10L..10000L).random(),
                        welmeTia = (10L..10000L).random(),
                        liveCommerce = (10L..10000L).random(),
                    )
                },
                timeFetched = Instant.now(),
            )
        }
    }
}
