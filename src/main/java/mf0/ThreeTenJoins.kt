// Short names of ThreeTen Backport (org.threeten.bp) classes, joined to the library.
package mf0

typealias d_2 = org.threeten.bp.Instant
/** The instant under the name that the chat notification adapter imports. */
typealias DateTime = org.threeten.bp.Instant
typealias p_2 = org.threeten.bp.ZoneId
typealias e_2 = org.threeten.bp.LocalDate
typealias f_2 = org.threeten.bp.LocalDateTime
typealias o_2 = org.threeten.bp.YearMonth
typealias s_2 = org.threeten.bp.ZonedDateTime
typealias s = org.threeten.bp.ZonedDateTime
typealias q_2 = org.threeten.bp.ZoneOffset
typealias g_2 = org.threeten.bp.LocalTime

/** A Duration under its short name: `b` is Duration.between, `j` is toMillis. */
class c_2(val duration: org.threeten.bp.Duration) {
    fun j(): Long = duration.toMillis()

    /** toNanos(), as the countdown reads the time left. */
    fun l(): Long = duration.toNanos()

    companion object {
        fun b(startInclusive: org.threeten.bp.temporal.Temporal, endExclusive: org.threeten.bp.temporal.Temporal) =
            c_2(org.threeten.bp.Duration.between(startInclusive, endExclusive))
    }
}

/** LocalDate.plusDays under its short name. */
fun e_2.t0(days: Int): e_2 = plusDays(days.toLong())

/** ZonedDateTime.toLocalDate under its short name. */
fun s_2.A(): e_2 = toLocalDate()

/** Instant.toEpochMilli under its short name. */
fun d_2.P(): Long = toEpochMilli()

/** Duration.toMinutes under its short name. */
fun c_2.k(): Long = duration.toMinutes()

/**
 * Instant's static calls under their short names (`d_2.A()` is now, `d_2.B(ms)` ofEpochMilli): a file that makes
 * them names this object `d_2` in a private property, since a typealias can't carry new statics.
 */
object InstantStatics {
    fun A(): d_2 = org.threeten.bp.Instant.now()
    fun B(epochMilli: Long): d_2 = org.threeten.bp.Instant.ofEpochMilli(epochMilli)
    fun D(epochSecond: Long): d_2 = org.threeten.bp.Instant.ofEpochSecond(epochSecond)

    /** Instant.EPOCH. */
    val c: d_2 get() = org.threeten.bp.Instant.EPOCH
}
