/*
 * Compares today's and yesterday's hourly paid revenue in baht, giving the change between their
 * totals, an empty check and yesterday's summed amount; the totals come from the list total()
 * extension.
 */
package app.insights

import app.common2.percentChange
import displayable.TimeFetchable
import org.threeten.bp.Instant
import org.joda.money.CurrencyUnit
import org.joda.money.Money

data class CurrentHourlyRevenueChartData(
  val today: DailyData,
  val yesterday: DailyData,
  override val timeFetched: Instant = Instant.now(),
) : TimeFetchable {

  val changeRatio by lazy {
    percentChange(yesterday.paidDataPoints.total().toFloat(), today.paidDataPoints.total().toFloat())
  }

  /**
   * Looks only at paid points, so pending amounts never count as revenue here.
   */
  val hasNoRevenue: Boolean
  get() = today.allEmpty() && yesterday.allEmpty()

  val combinedTotal by lazy {
    // An empty list passes all() as true, so reduceRight, which throws on empty input, only runs
    // on at least one point.
    if(yesterday.allEmpty()) {
      Money.zero(CurrencyUnit.of("THB"))
    } else {
      yesterday.paidDataPoints
        .map { it.totalAmountThb }
        .reduceRight { money, acc -> money + acc }
    }
  }

  /** Yesterday's paid total, as the daily sales summary reads it. */
  val total: Money get() = combinedTotal

  data class DailyData(
    val pendingAmountThb: Money,
    val paidDataPoints: List<DataPoint>,
  ) {
    val paidPoints: List<DataPoint> get() = paidDataPoints
    val pendingAmount: Money get() = pendingAmountThb

    data class DataPoint(
      val hour: Int,
      val totalAmountThb: Money,
    ) {
      val isZero get() = totalAmountThb.isZero
      val totalAmount: Money get() = totalAmountThb
    }

    fun allEmpty() = paidDataPoints.all(DataPoint::isZero)
  }
}
