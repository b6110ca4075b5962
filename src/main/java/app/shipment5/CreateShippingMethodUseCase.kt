/*
 * Creates a shipping method from form data for a channel and passes the repository's Result
 * straight back.
 */
package app.shipment5

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.ShippingMethodRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData

class CreateShippingMethodUseCase(
	private val userRepository: ChannelPreferences,
	private val shippingMethodRepository: ShippingMethodRepository
) {

	suspend operator fun invoke(
		channelId: String?, formData: ShippingMethodFormData
	): Result<Unit> {
		// An explicit channelId wins; the stored channel id from ChannelPreferences is used only
		// when the argument is null.
		val id = channelId ?: userRepository.getChannelId()?.value

		// require throws IllegalArgumentException when the check fails, so nothing reaches the
		// repository.
		require(isNotBlank(id))

		return shippingMethodRepository.createShippingMethod(id, formData)
	}
}
