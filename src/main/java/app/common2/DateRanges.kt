package app.common2

import mf0.e_2
import mf0.f_2
import mf0.*

infix fun e_2.until(other: e_2) = LocalDateRange(this, other)

infix fun f_2.untilDateTime(other: f_2) = LocalDateTimeRange(this, other)

/**
 * Same as until, but ends at other.d0(1L) instead of other.
 */
infix fun e_2.untilExclusive(other: e_2) = LocalDateRange(this, other.d0(1L))
