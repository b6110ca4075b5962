// Short names of ThreeTen Backport (org.threeten.bp.format) classes, joined to the library.
package of0

typealias b_2 = org.threeten.bp.format.DateTimeFormatter

fun b_2.f(): java.util.Locale = locale
fun b_2.p(locale: java.util.Locale): b_2 = withLocale(locale)
fun b_2.o(chronology: org.threeten.bp.chrono.Chronology): b_2 = withChronology(chronology)
fun b_2.b(temporal: org.threeten.bp.temporal.TemporalAccessor): String = format(temporal)
fun b_2.r(zone: org.threeten.bp.ZoneId): b_2 = withZone(zone)

typealias c_2 = org.threeten.bp.format.DateTimeFormatterBuilder

fun c_2.y(): c_2 = parseCaseInsensitive()
fun c_2.a(formatter: b_2): c_2 = append(formatter)
fun c_2.v(): c_2 = optionalStart()
fun c_2.u(): c_2 = optionalEnd()
fun c_2.h(pattern: String, noOffsetText: String): c_2 = appendOffset(pattern, noOffsetText)
fun c_2.D(): b_2 = toFormatter()
