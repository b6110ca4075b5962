/*
 * Passes a phone number to the repository's verifyCodPhoneNumber for one channel and returns its
 * Result unchanged.
 */
package app.shipping3

import app.repository.ChannelPreferences
import app.shipping2.ShippingThaiPostRepository
import com.linecorp.renvizo.core.common.result.Result
import order.model.CodPhoneNumberVerification

class ShippingThaiPostPhoneService(
    private val shippingThaiPostRepository: ShippingThaiPostRepository,
    private val userRepository: ChannelPreferences
) {

    suspend fun fetchByPhoneNumber(channelId: String?, phoneNumber: String): Result<CodPhoneNumberVerification> {
        // A null channelId throws IllegalArgumentException here, so the repository is never called
        // with it.
        requireNotNull(channelId)
        return shippingThaiPostRepository.verifyCodPhoneNumber(channelId, phoneNumber)
    }
}
