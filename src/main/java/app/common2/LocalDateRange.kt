package app.common2

import com.squareup.moshi.JsonClass
import java.util.Locale
import mf0.e_2
import of0.b_2
import mf0.*
import of0.*

/**
 * Moshi generates the JSON adapter for this class.
 */
@JsonClass(generateAdapter = true)
class LocalDateRange(
  override val start: e_2,
  override val endInclusive: e_2,
  private val stepDays: Long = 1L,
) : ClosedRange<e_2>, Iterable<e_2> {

  /**
   * Two ranges are equal only when start, end and step all match.
   */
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

  override fun iterator(): Iterator<e_2> {
    return LocalDateIterator(start, endInclusive, stepDays)
  }

  companion object {
    val EMPTY =
      LocalDateRange(start = e_2.ofEpochDay(1L), endInclusive = e_2.ofEpochDay(0L))
  }

  class LocalDateIterator(
    startDate: e_2,
    private val endDate: e_2,
    private val stepDays: Long,
  ) : Iterator<e_2> {

    private var current = startDate

    /**
     * The end date is included; when endInclusive precedes start, as in EMPTY, nothing is yielded.
     */
    override fun hasNext(): Boolean {
      return current <= endDate
    }

    override fun next(): e_2 {
      val result = current
      current = current.t0(stepDays)
      return result
    }
  }

  /**
   * With supportThaiBuddhistEra, dates go through formatTemporal with the locale instead of the
   * formatter's own output.
   */
  /** formatRange with the day shown under the name the dashboard's range text passes it by. */
  fun formatRange(locale: Locale, hasDateRangeFormat: Boolean): String = formatRange(locale, showDate = hasDateRangeFormat)

  fun formatRange(locale: Locale, showDate: Boolean = false, supportThaiBuddhistEra: Boolean = false): String {
    val ff = { ld: e_2, df: b_2 ->
      when {
        supportThaiBuddhistEra -> df.formatTemporal(ld, locale = locale)
        else -> df.p(locale).b(ld)
      }
    }

    return buildString {
      // showDate adds the day to both ends whenever they differ in year or month.
      val monthYearFormatter = b_2.ofPattern(if (showDate) "d MMM yyyy" else "MMM yyyy", locale)
      with(start to endInclusive) {
        when {
          // Both from different year
          first.W() != second.W() -> {
            append(ff(first, monthYearFormatter))
            append(" - ")
            append(ff(second, monthYearFormatter))
          }
          // Both from different month
          first.S() != second.S() -> {
            append(ff(first, monthYearFormatter))
            append(" - ")
            append(ff(second, monthYearFormatter))
          }
          else -> {
            val dMonthYearFormatter = b_2.ofPattern("d MMM yyyy", locale)
            when (first.P() == second.P()) {
              // Same day
              true -> append(ff(first, dMonthYearFormatter))
              // Different day
              false -> {
                // Within one month only the end is fully formatted; the start contributes
                // first.P() alone.
                append(first.P())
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
