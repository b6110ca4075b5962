/*
 * Resolves a channel id and hands back the repository's Flow of shipping companies for it, so
 * collectors receive each emitted list.
 */
package app.shipment5

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.ShippingMethodRepository
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingCompany
import kotlinx.coroutines.flow.Flow

class GetShippingCompaniesUseCase(
	private val userRepository: ChannelPreferences,
	private val shippingMethodRepository: ShippingMethodRepository
) {

	suspend operator fun invoke(channelId: String?): Flow<List<ShippingCompany>> {
		val id = channelId ?: userRepository.getChannelId()?.value

		// A failed check throws IllegalArgumentException when invoke runs, before any Flow is
		// returned.
		require(isNotBlank(id))

		return shippingMethodRepository.observeShippingCompanies(channelId = id)
	}
}
