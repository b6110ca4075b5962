/*
 * Requests shipment updates for a list of order numbers, sending the stored refresh token, or an
 * empty string when absent, as the channel id.
 */
package app.print2

import app.repository.ShipmentTrackingRepository
import app.repository.ChannelPreferences

class PrintOrderNotifier(
  private val printRepository: ShipmentTrackingRepository,
  private val userRepository: ChannelPreferences,
) {
  suspend fun notifyPrintOrders(orderNo: List<String>) {
    return printRepository.requestShipmentUpdate(
      channelId = userRepository.getRefreshToken().orEmpty(),
      orderNo = orderNo,
    )
  }
}
