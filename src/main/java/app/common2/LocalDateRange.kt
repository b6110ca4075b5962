/*
 * A closed, iterable range of dates that steps forward stepDays at a time and renders itself as
 * compact text. Equality and hashCode cover start, end and step, so ranges with the same bounds
 * but different steps are unequal. Each iteration gets a new LocalDateIterator. formatRange picks
 * a layout from whether the bounds share a year, a month and a day.
 */
package app.common2

import com.squareup.moshi.JsonClass
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

@JsonClass(generateAdapter = true)
class LocalDateRange(
  override val start: LocalDate,
  override val endInclusive: LocalDate,
  private val stepDays: Long = 1L,
) : ClosedRange<LocalDate>, Iterable<LocalDate> {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (this.javaClass != other?.javaClass) return false

    other as LocalDateRange

    if (start != other.start) return false
    if (endInclusive != other.endInclusive) return false
    if (stepDays != other.stepDays) return false

    return true
  }

  override fun hashCode(): Int {
    var result = start.hashCode()
    result = 31 * result + endInclusive.hashCode()
    result = 31 * result + stepDays.hashCode()
    return result
  }

  override fun iterator(): Iterator<LocalDate> {
    return LocalDateIterator(start, endInclusive, stepDays)
  }

  companion object {
    /**
     * Start lies after end, so isEmpty is true and iterating yields no dates.
     */
    val EMPTY =
      LocalDateRange(start = LocalDate.ofEpochDay(1L), endInclusive = LocalDate.ofEpochDay(0L))
  }

  /**
   * Yields start, then start plus each multiple of stepDays while not past endDate: days 1 to 8
   * with step 3 give days 1, 4 and 7. The walk ends only when stepDays is positive.
   */
  class LocalDateIterator(
    startDate: LocalDate,
    private val endDate: LocalDate,
    private val stepDays: Long,
  ) : Iterator<LocalDate> {

    private var current = startDate

    override fun hasNext(): Boolean {
      return current <= endDate
    }

    override fun next(): LocalDate {
      val result = current
      current = current.plusDays(stepDays)
      return result
    }
  }

  /** formatRange with the day shown under the name the dashboard's range text passes it by. */
  fun formatRange(locale: Locale, hasDateRangeFormat: Boolean): String = formatRange(locale, showDate = hasDateRangeFormat)

  /**
   * showDate adds the day to both bounds only when they differ in year or month; within one month,
   * days are always shown. With supportThaiBuddhistEra, each bound goes through formatTemporal
   * with the locale instead of the formatter's own format.
   */
  fun formatRange(locale: Locale, showDate: Boolean = false, supportThaiBuddhistEra: Boolean = false): String {
    val ff = { ld: LocalDate, df: DateTimeFormatter ->
      when {
        supportThaiBuddhistEra -> df.formatTemporal(ld, locale = locale)
        else -> df.withLocale(locale).format(ld)
      }
    }

    return buildString {
      val monthYearFormatter = DateTimeFormatter.ofPattern(if (showDate) "d MMM yyyy" else "MMM yyyy", locale)
      with(start to endInclusive) {
        when {
          // Both from different year
          first.year != second.year -> {
            append(ff(first, monthYearFormatter))
            append(" - ")
            append(ff(second, monthYearFormatter))
          }
          // Both from different month
          first.monthValue != second.monthValue -> {
            append(ff(first, monthYearFormatter))
            append(" - ")
            append(ff(second, monthYearFormatter))
          }
          else -> {
            val dMonthYearFormatter = DateTimeFormatter.ofPattern("d MMM yyyy", locale)
            // Days 3 and 17 of one month give "3 - " followed by the end's "d MMM yyyy" text.
            // Equal days give a single date.
            when (first.dayOfMonth == second.dayOfMonth) {
              // Same day
              true -> append(ff(first, dMonthYearFormatter))
              // Different day
              false -> {
                // Within one month only the end is fully formatted; the start contributes
                // first.dayOfMonth alone.
                append(first.dayOfMonth)
                append(" - ")
                append(ff(second, dMonthYearFormatter))
              }
            }
          }
        }
      }
    }
  }
}
