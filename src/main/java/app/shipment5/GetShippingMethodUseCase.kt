/*
 * Fetches a single shipping method by its id within a channel and returns the repository's Result.
 */
package app.shipment5

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.ShippingMethodRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod

class GetShippingMethodUseCase(
	private val shippingMethodRepository: ShippingMethodRepository,
	private val userRepository: ChannelPreferences
) {

	suspend operator fun invoke(channelId: String?, shippingMethodId: Long): Result<ShippingMethod> {
		// A null channelId falls back to the stored one; if the resolved id fails the check,
		// require throws IllegalArgumentException and the repository is not called.
		val id = channelId ?: userRepository.getChannelId()?.value

		require(isNotBlank(id))

		return shippingMethodRepository.getShippingMethod(id, shippingMethodId)
	}
}
