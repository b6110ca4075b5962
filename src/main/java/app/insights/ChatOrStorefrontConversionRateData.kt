package app.insights

import displayable.TimeFetchable
import mf0.d_2
import mf0.e_2
import mf0.*

data class ChatOrStorefrontConversionRateData(
  val dataPoints: List<DataPoint>,
  override val timeFetched: d_2,
): TimeFetchable {
  companion object Factory {
    /**
     * Twelve points with random counts in 10..10,000, so sample points are never zero.
     */
    fun createSample() = run {
      val localDateList = mutableListOf<e_2>().apply {
        var time = e_2.now().e0(12L)
        repeat(12) {
          time = time.u0(1L)
          add(time)
        }
      }

      ChatOrStorefrontConversionRateData(
        localDateList.map {
          DataPoint(
            date = it,
            chatOrder = (10..10_000L).random(),
            storefront = (10..10_000L).random(),
          )
        },
        timeFetched = d_2.now(),
      )
    }
  }

  data class DataPoint(
    val date: e_2,
    val chatOrder: Long,
    val storefront: Long,
  ) {
    val isZero get() = chatOrder == 0L && storefront == 0L

    /** Each channel's share of the month's orders, in percent (0 when there are none). */
    val chatOrderRate: Float get() = if (isZero) 0f else chatOrder * 100f / (chatOrder + storefront)
    val storefrontRate: Float get() = if (isZero) 0f else storefront * 100f / (chatOrder + storefront)
  }

  /**
   * True with no points, or when every point has both counts zero.
   */
  val allEmpty get() = dataPoints.isEmpty() || dataPoints.all { it.isZero }
}
