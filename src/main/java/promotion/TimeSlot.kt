package promotion

import app.common2.timeFormatter

import mf0.g_2

enum class TimeSlot {

    Night,
    Morning,
    Afternoon,
    Evening,
    LateEvening;

    /**
     * endTime reads the next entry's startTime, so declaration order sets each slot's range.
     */
    val startTime: g_2 by lazy {
        when (this) {
            Night -> g_2.MIDNIGHT
            Morning -> g_2.of(9, 0, 0)
            Afternoon -> g_2.NOON
            Evening -> g_2.of(18, 0, 0)
            LateEvening -> g_2.of(21, 0, 0)
        }
    }

    val endTime: g_2 by lazy {
        val entities = TimeSlot.entries
        val currentIndex = ordinal
        // The last entry wraps to the first, so LateEvening ends relative to Night.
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
