// Short names of ThreeTen Backport (org.threeten.bp.temporal) classes, joined to the library.
package qf0

typealias e_2 = org.threeten.bp.temporal.TemporalAccessor
typealias b_2 = org.threeten.bp.temporal.ChronoUnit

/** between: the whole units from one temporal to another. */
fun b_2.c(start: org.threeten.bp.temporal.Temporal, end: org.threeten.bp.temporal.Temporal): Long = between(start, end)
