/*
 * Holds the fetched shipping, payment and product rankings and splits them into separate
 * per-category rankings that share one fetch time.
 */
package app.insights

import displayable.TimeFetchable
import org.threeten.bp.Instant
import org.joda.money.Money

data class DashboardRankings(
  val shipments: List<RankingItem>,
  val payments: List<RankingItem>,
  val products: List<RankingItem>,
  override val timeFetched: Instant,
): TimeFetchable {
  /**
   * Each getter builds a new DashboardRanking on every access.
   */
  val paymentRanking get() = DashboardRanking(RankingCategory.PaymentMethod, payments, timeFetched)
  val productRanking get() = DashboardRanking(RankingCategory.Product, products, timeFetched)
  val shippingRanking get() = DashboardRanking(RankingCategory.ShippingMethod, shipments, timeFetched)

  /**
   * The price is nullable, and count is fractional.
   */
  data class RankingItem(
    val name: String,
    val count: Double,
    val imageUrl: String,
    val price: Money?,
  )

  enum class RankingCategory {
    ShippingMethod,
    PaymentMethod,
    Product,
  }
}
