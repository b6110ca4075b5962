/*
 * Updates one shipping method of a channel. The channel comes from the caller or else from stored
 * preferences, is checked, and then the repository's Result is returned as is.
 */
package app.shipment5

import channel.isValid
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import app.repository.ChannelPreferences
import app.repository.ShippingMethodRepository

class UpdateShippingMethodUseCase(
    private val userRepository: ChannelPreferences,
    private val shippingMethodRepository: ShippingMethodRepository
) {
    suspend operator fun invoke(
        channelId: ChannelId?,
        formData: ShippingMethodFormData,
        shippingMethodId: Long
    ): Result<Unit> {
        // Falls back to the stored channel when none is given.
        val channelId = channelId
            ?: userRepository.getChannelId()
        // require throws IllegalArgumentException when the check fails, so an invalid channel
        // surfaces as an exception, not as a failed Result, and the repository is never called.
        require(channelId.isValid())

        return shippingMethodRepository.updateShippingMethod(
            channelId = channelId,
            formData = formData,
            shippingMethodId = shippingMethodId
        )
    }
}
