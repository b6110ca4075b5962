/*
 * Observes the shipping method list of a channel as a Flow of Result values taken from the
 * repository.
 */
package app.shipment5

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.ShippingMethodRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod
import kotlinx.coroutines.flow.Flow

class GetShippingMethodListUseCase(
	private val shippingMethodRepository: ShippingMethodRepository,
	private val userRepository: ChannelPreferences
) {

	/**
	 * channelId defaults to null, so calling invoke() with no arguments uses the stored channel id
	 * from ChannelPreferences.
	 */
	suspend operator fun invoke(channelId: String? = null): Flow<Result<List<ShippingMethod>>> {
		val id = channelId ?: userRepository.getChannelId()?.value

		require(isNotBlank(id))

		return shippingMethodRepository.observeShippingMethods(id)
	}
}
