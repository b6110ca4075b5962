package app.common2

import mf0.d_2
import mf0.o_2
import mf0.p_2
import nf0.v_2
import of0.b_2
import qf0.e_2
import java.util.Locale
import mf0.*
import of0.*

private val bangkokZone = p_2.of("Asia/Bangkok")

fun o_2?.formatThaiDate(locale: Locale, supportThaiBuddhistEra: Boolean = false): String {
    // blank placeholder of 30 spaces when there is no value
    if (this == null) return " ".repeat(30)
    // 543 is added only when the flag is set and the locale is Thai.
    val year = if (supportThaiBuddhistEra && locale.isThai) {
        x() + 543
    } else {
        x()
    }
    // The quoted '?' survives formatting and is then replaced by the computed year.
    return r(b_2.ofPattern("MMM '?'", locale)).replace("?", year.toString())
}

fun b_2.formatTemporal(accessor: e_2, locale: Locale = this.f()): String {
    return if (locale.isThai) {
        p(locale).o(v_2.INSTANCE).b(accessor)
    } else p(locale).b(accessor)
}

val getBangkokZone get() = bangkokZone

fun d_2.isOlderThanThePast(duration: Long) =
    d_2.now().minus(org.threeten.bp.Duration.ofMillis(duration)).toEpochMilli() > toEpochMilli()
