package promotion.detail

import promotion.TimedItem
import promotion.TimeSlot

/** The item's time slot in the getter form that the detail's mappers call. */
internal fun TimedItem.getTimeSlot(): TimeSlot? = timeSlot

/** The item's start, as the detail's date line reads it. */
internal fun TimedItem.getDateTime(): mf0.s_2 = timeStarted

/** A route's path, as the detail's actions build it to navigate. */
internal fun app.welmetia.EditorRoute.build(): String = route
