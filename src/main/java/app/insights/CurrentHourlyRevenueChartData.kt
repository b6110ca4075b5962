package app.insights

import app.common2.percentChange
import displayable.TimeFetchable
import mf0.d_2
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import mf0.*

data class CurrentHourlyRevenueChartData(
  val today: DailyData,
  val yesterday: DailyData,
  override val timeFetched: d_2 = d_2.now(),
) : TimeFetchable {

  /**
   * Passes yesterday's then today's paid total, each narrowed to Float.
   */
  val changeRatio by lazy {
    percentChange(yesterday.paidDataPoints.total().toFloat(), today.paidDataPoints.total().toFloat())
  }

  val hasNoRevenue: Boolean
  get() = today.allEmpty() && yesterday.allEmpty()

  /**
   * Sums yesterday only; an empty list counts as allEmpty, keeping reduceRight off empty input.
   */
  val combinedTotal by lazy {
    if(yesterday.allEmpty()) {
      Money.zero(CurrencyUnit.of("THB"))
    } else {
      yesterday.paidDataPoints
        .map { it.totalAmountThb }
        .reduceRight { money, acc -> money + acc }
    }
  }

  data class DailyData(
    val pendingAmountThb: Money,
    val paidDataPoints: List<DataPoint>,
  ) {
    val paidPoints: List<DataPoint> get() = paidDataPoints

    data class DataPoint(
      val hour: Int,
      val totalAmountThb: Money,
    ) {
      val isZero get() = totalAmountThb.isZero
      val totalAmount: Money get() = totalAmountThb
    }

    /**
     * Also true when there are no points.
     */
    fun allEmpty() = paidDataPoints.all(DataPoint::isZero)
  }
}
