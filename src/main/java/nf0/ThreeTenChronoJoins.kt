// Short names of ThreeTen Backport (org.threeten.bp.chrono) classes, joined to the library.
package nf0

typealias v_2 = org.threeten.bp.chrono.ThaiBuddhistChronology
