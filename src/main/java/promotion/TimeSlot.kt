/*
 * Splits the day into five slots in declaration order, each ending one second before the next
 * one's start; the label shows the start and that next start, so reordering entries changes both.
 */
package promotion

import app.common2.timeFormatter

import org.threeten.bp.LocalTime

enum class TimeSlot {

    Night,
    Morning,
    Afternoon,
    Evening,
    LateEvening;

    val startTime: LocalTime by lazy {
        when (this) {
            Night -> LocalTime.MIDNIGHT
            Morning -> LocalTime.of(9, 0, 0)
            Afternoon -> LocalTime.NOON
            Evening -> LocalTime.of(18, 0, 0)
            LateEvening -> LocalTime.of(21, 0, 0)
        }
    }

    val endTime: LocalTime by lazy {
        val entities = TimeSlot.entries
        val currentIndex = ordinal
        // LateEvening wraps: (4 + 1) % 5 = 0, so it ends at midnight minus one second, 23:59:59.
        entities[(currentIndex + 1) % entities.size].startTime.minusSeconds(1)
    }

    val label: String by lazy {
        "${startTime.format(timeFormatter)} - ${
            endTime.plusSeconds(1).format(
                timeFormatter
            )
        }"
    }
}
