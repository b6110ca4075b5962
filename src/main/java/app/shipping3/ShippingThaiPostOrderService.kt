/*
 * Asks the Thai Post repository to generate a barcode for one order and returns its Result
 * unchanged.
 */
package app.shipping3

import app.repository.ChannelPreferences
import app.repository.refreshToken
import app.shipping2.ShippingThaiPostRepository
import com.linecorp.renvizo.core.common.result.Result

class ShippingThaiPostOrderService(
    private val shippingThaiPostRepository: ShippingThaiPostRepository,
    private val userRepository: ChannelPreferences
) {

    suspend fun fetchOrder(
        channelId: String? = userRepository.refreshToken,
        orderNo: String
    ): Result<Unit> {
        // channelId defaults to refreshToken, read anew at each call. A null value throws
        // IllegalArgumentException before the repository is called.
        requireNotNull(channelId)
        return shippingThaiPostRepository.generateBarcode(channelId, orderNo)
    }
}
