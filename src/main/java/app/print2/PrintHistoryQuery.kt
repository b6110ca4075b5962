/*
 * Streams print orders for one order number, using the stored refresh token, or an empty string
 * when absent, as the channel id.
 */
package app.print2

import app.print.PrintOrder
import app.repository.ShipmentTrackingRepository
import app.repository.ChannelPreferences
import kotlinx.coroutines.flow.Flow

class PrintHistoryQuery(
  private val printRepository: ShipmentTrackingRepository,
  private val userRepository: ChannelPreferences,
) {
  fun fetchPrintHistory(orderNo: String): Flow<List<PrintOrder>> {
    return printRepository.observeTrackingInfo(
      channelId = userRepository.getRefreshToken().orEmpty(),
      orderNo = orderNo,
    )
  }
}
