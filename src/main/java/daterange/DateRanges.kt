package daterange

import app.common2.LocalDateRange
import org.threeten.bp.LocalDate

/** The days from start to end, both included. */
fun dateRangeOf(start: LocalDate, end: LocalDate) = LocalDateRange(start, end)
