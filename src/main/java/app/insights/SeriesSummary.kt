/*
 * Derives a date range and an emptiness check from a subclass's list of dated items.
 */
package app.insights

import app.common2.LocalDateRange
import app.common2.untilExclusive
import org.threeten.bp.LocalDate

abstract class SeriesSummary<T: Aggregable> {
  abstract val items: List<T>

  // A single item is open-ended; several items span from the earliest to the latest date
  private fun computeTotal(): LocalDateRange? =
    when {
      items.isEmpty() -> null
      items.size == 1 -> items.first().date.untilExclusive(LocalDate.MAX)
      else -> items.sortedWith(ValueComparator()).let { LocalDateRange(it.first().date, it.last().date) }
    }

  /**
   * Computed once on first access, so later changes to items don't update it; dates Mar 5, Jan 2
   * and Feb 1 give Jan 2 to Mar 5.
   */
  val total: LocalDateRange? by lazy {
    computeTotal()
  }

  private class ValueComparator<T: Aggregable>: Comparator<T> {
    override fun compare(
      first: T,
      second: T,
    ): Int = compareValues(first.date, second.date)
  }

  val allEmpty: Boolean
    get() = items.isEmpty() || items.all { it.isEmpty() }
}
