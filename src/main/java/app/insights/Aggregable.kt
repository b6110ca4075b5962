package app.insights

import mf0.e_2
import mf0.*

/**
 * Items that SeriesSummary orders by date and checks for emptiness.
 */
interface Aggregable {
  val date: e_2
  fun isEmpty(): Boolean
}
