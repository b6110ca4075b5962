/*
 * Holds monthly counts of chat and storefront orders with their fetch time, and turns each month
 * into channel percentages, with a check for an all-zero series.
 */
package app.insights

import displayable.TimeFetchable
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate

data class ChatOrStorefrontConversionRateData(
  val dataPoints: List<DataPoint>,
  override val timeFetched: Instant,
): TimeFetchable {
  companion object Factory {
    /**
     * Builds twelve consecutive months ending with the current one, each with random counts from
     * 10 to 10,000 per channel.
     */
    fun createSample() = run {
      val localDateList = mutableListOf<LocalDate>().apply {
        var time = LocalDate.now().minusMonths(12L)
        repeat(12) {
          time = time.plusMonths(1L)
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
        timeFetched = Instant.now(),
      )
    }
  }

  data class DataPoint(
    val date: LocalDate,
    val chatOrder: Long,
    val storefront: Long,
  ) {
    val isZero get() = chatOrder == 0L && storefront == 0L

    /** Each channel's share of the month's orders, in percent (0 when there are none). */
    val chatOrderRate: Float get() = if (isZero) 0f else chatOrder * 100f / (chatOrder + storefront)
    /**
     * Both rates add up to 100 unless the month is zero; for example, 30 chat and 70 storefront
     * orders give 30 and 70.
     */
    val storefrontRate: Float get() = if (isZero) 0f else storefront * 100f / (chatOrder + storefront)
  }

  /**
   * True for no points or only zero months.
   */
  val allEmpty get() = dataPoints.isEmpty() || dataPoints.all { it.isZero }
}
