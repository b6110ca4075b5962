/*
 * Infix helpers that build date and date-time ranges, including one that ends a day before its end
 * argument.
 */
package app.common2

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

infix fun LocalDate.until(other: LocalDate) = LocalDateRange(this, other)

infix fun LocalDateTime.untilDateTime(other: LocalDateTime) = LocalDateTimeRange(this, other)

/**
 * For example, Jan 1 untilExclusive Jan 5 builds a range from Jan 1 to Jan 4.
 */
infix fun LocalDate.untilExclusive(other: LocalDate) = LocalDateRange(this, other.minusDays(1L))
