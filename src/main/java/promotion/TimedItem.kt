package promotion

import app.common2.shortDateTimeFormatter
import org.threeten.bp.ZonedDateTime

abstract class TimedItem {
    abstract val timeEnded: ZonedDateTime
    abstract val timeStarted: ZonedDateTime

    /**
     * Lazy, so timeStarted and timeEnded are read only after the subclass constructor has set
     * them.
     */
    private val labelLazy = lazy {
        "${shortDateTimeFormatter.format(timeStarted)} - ${shortDateTimeFormatter.format(timeEnded.minusSeconds(1L))}"
    }

    // The time slot whose start matches this item's start
    private val currentItemLazy = lazy {
        TimeSlot.entries.firstOrNull { it.startTime == timeStarted.toLocalTime() }
    }

    val label: String get() = labelLazy.value
    val currentItem: TimeSlot? get() = currentItemLazy.value

    /** The item's time slot, under the name the scheduling-conflict check reads it by. */
    val timeSlot: TimeSlot? get() = currentItem
}
