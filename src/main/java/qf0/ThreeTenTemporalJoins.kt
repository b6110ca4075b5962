// Short names of ThreeTen Backport (org.threeten.bp.temporal) classes, joined to the library.
package qf0

typealias e_2 = org.threeten.bp.temporal.TemporalAccessor
