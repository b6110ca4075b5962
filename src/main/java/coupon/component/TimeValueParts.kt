package coupon.component

import datetime.TimeValue

/** A date-time's day and its time of day, as the range pickers hand them to the date and time dialogs. */
internal fun TimeValue.toDate() = toLocalDate()

internal fun TimeValue.toTime() = toLocalTime()
