// Short names of ThreeTen Backport (org.threeten.bp) members that the app's decompiled date code calls,
// joined to the library's members (files that call them import mf0.*).
package mf0

fun e_2.t0(days: Long): e_2 = plusDays(days)
fun e_2.d0(days: Long): e_2 = minusDays(days)
fun e_2.W(): Int = year
fun e_2.S(): Int = monthValue
fun e_2.P(): Int = dayOfMonth
fun e_2.F(): f_2 = atStartOfDay()
fun e_2.G(hour: Int, minute: Int, second: Int): f_2 = atTime(hour, minute, second)
fun f_2.g0(seconds: Long): f_2 = plusSeconds(seconds)
fun f_2.z(): e_2 = toLocalDate()
fun f_2.p(zone: p_2): s_2 = atZone(zone)
fun o_2.B(months: Long): o_2 = minusMonths(months)
fun o_2.o(day: Int): e_2 = atDay(day)
fun o_2.p(): e_2 = atEndOfMonth()
fun o_2.x(): Int = year
fun o_2.v(): Int = monthValue
fun o_2.r(formatter: org.threeten.bp.format.DateTimeFormatter): String = format(formatter)
fun e_2.e0(months: Long): e_2 = minusMonths(months)
fun e_2.u0(months: Long): e_2 = plusMonths(months)
fun o_2.K(months: Long): o_2 = plusMonths(months)
fun f_2.Q(days: Long): f_2 = minusDays(days)
fun d_2.o(zone: p_2): s_2 = atZone(zone)
fun s_2.l0(unit: org.threeten.bp.temporal.TemporalUnit): s_2 = truncatedTo(unit)
fun s_2.v(other: s_2): Boolean = isEqual(other)
fun s_2.D(): g_2 = toLocalTime()
fun d_2.f(amount: Long, unit: org.threeten.bp.temporal.TemporalUnit): d_2 = plus(amount, unit)
fun d_2.Q(unit: org.threeten.bp.temporal.TemporalUnit): d_2 = truncatedTo(unit)
fun d_2.v(other: d_2): Boolean = isAfter(other)
fun d_2.y(amount: kotlin.time.Duration): d_2 = minusMillis(amount.inWholeMilliseconds)

/** Clock's static calls under their short names (`j_2.w()` is the system clock in the default zone). */
object j_2 {
    fun w(): org.threeten.bp.Clock = org.threeten.bp.Clock.systemDefaultZone()
}

/** ZonedDateTime.format under its short name. */
fun s_2.q(formatter: org.threeten.bp.format.DateTimeFormatter): String = format(formatter)
