/*
 * Returns a paged Flow of the channel's shipping methods that match searchQuery, built by the
 * repository; the use case only resolves and checks the channel id first.
 */
package app.shipment5

import androidx.paging.PagingData
import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.ShippingMethodRepository
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ApplicableShippingMethod
import kotlinx.coroutines.flow.Flow

class GetApplicableShippingMethodListUseCase(
	private val userRepository: ChannelPreferences,
	private val shippingMethodRepository: ShippingMethodRepository
) {

	suspend operator fun invoke(
		channelId: String?, searchQuery: String
	): Flow<PagingData<ApplicableShippingMethod>> {
		// The id is the argument when it is not null, otherwise the stored channel id from
		// ChannelPreferences.
		val id = channelId ?: userRepository.getChannelId()?.value

		require(isNotBlank(id))

		return shippingMethodRepository.getApplicableShippingMethodList(
			channelId = id, searchQuery = searchQuery
		)
	}
}
