package promotion.detail

import org.threeten.bp.ZonedDateTime
import promotion.TimedItem
import promotion.TimeSlot

/** The item's time slot in the getter form that the detail's mappers call. */
internal fun TimedItem.getTimeSlot(): TimeSlot? = timeSlot

/** The item's start, as the detail's date line reads it. */
internal fun TimedItem.getDateTime(): ZonedDateTime = timeStarted

/** A route's path, as the detail's actions build it to navigate. */
internal fun app.welmetia.EditorRoute.build(): String = route

/** The detail's screen route object, as the status effect reads it. */
internal val app.welmetia.DetailScreen.instance: app.welmetia.DetailScreen get() = this
