package mf0

/**
 * LocalDate's and ZoneId's static calls under their short names (`e_2.h0()` is today, `p_2.t()` the system zone): a
 * file that makes them names these objects `e_2` and `p_2` in private properties, since a typealias can't carry new
 * statics.
 */
object LocalDateStatics {
    fun h0(): e_2 = org.threeten.bp.LocalDate.now()
}

/** ZonedDateTime's static calls under their short names (`s_2.U(instant, zone)` is ofInstant). */
object ZonedDateTimeStatics {
    fun U(instant: d_2, zone: p_2): s_2 = org.threeten.bp.ZonedDateTime.ofInstant(instant, zone)
    fun R(date: e_2, time: g_2, zone: p_2): s_2 = org.threeten.bp.ZonedDateTime.of(date, time, zone)
}

/** LocalTime's static fields under their short names (`g_2.g` is midnight). */
object LocalTimeStatics {
    val g: g_2 get() = org.threeten.bp.LocalTime.MIDNIGHT
}

/** LocalDateTime's static calls under their short names (`f_2.R()` is now). */
object LocalDateTimeStatics {
    fun R(): f_2 = org.threeten.bp.LocalDateTime.now()

    /** parse (ISO local date-time). */
    fun X(text: CharSequence): f_2 = org.threeten.bp.LocalDateTime.parse(text)
}

/** ZoneOffset's static fields under their short names (`q_2.h` is UTC). */
object ZoneOffsetStatics {
    val h: q_2 get() = org.threeten.bp.ZoneOffset.UTC
}

object ZoneIdStatics {
    fun t(): p_2 = org.threeten.bp.ZoneId.systemDefault()
}

/** LocalDate.isAfter under its short name. */
fun e_2.v(other: e_2): Boolean = isAfter(other)

/** LocalDate.atTime(LocalTime) under its short name. */
fun e_2.p(time: g_2): f_2 = atTime(time)

/** LocalTime.minus under its short name. */
fun g_2.n(amount: Long, unit: org.threeten.bp.temporal.TemporalUnit): g_2 = minus(amount, unit)

/** LocalTime.toNanoOfDay under its short name. */
fun g_2.V(): Long = toNanoOfDay()

/** LocalDateTime.plus under its short name. */
fun f_2.f(amount: Long, unit: org.threeten.bp.temporal.TemporalUnit): f_2 = plus(amount, unit)

/** YearMonth's static calls under their short names (`o_2.D()` is the current month). */
object YearMonthStatics {
    fun D(): o_2 = org.threeten.bp.YearMonth.now()
    fun G(year: Int, month: Int): o_2 = org.threeten.bp.YearMonth.of(year, month)
}
