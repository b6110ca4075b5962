/*
 * Dated items that series summaries sort by date and check for emptiness.
 */
package app.insights

import org.threeten.bp.LocalDate

interface Aggregable {
  val date: LocalDate
  fun isEmpty(): Boolean
}
