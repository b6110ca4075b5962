package mf0

/**
 * LocalDate's and ZoneId's static calls under their short names (`e_2.h0()` is today, `p_2.t()` the system zone): a
 * file that makes them names these objects `e_2` and `p_2` in private properties, since a typealias can't carry new
 * statics.
 */
object LocalDateStatics {
    fun h0(): e_2 = org.threeten.bp.LocalDate.now()
}

object ZoneIdStatics {
    fun t(): p_2 = org.threeten.bp.ZoneId.systemDefault()
}

/** LocalDate.isAfter under its short name. */
fun e_2.v(other: e_2): Boolean = isAfter(other)
