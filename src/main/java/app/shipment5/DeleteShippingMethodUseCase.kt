/*
 * Deletes one shipping method, by its numeric id, from a channel and returns the repository's
 * Result.
 */
package app.shipment5

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.ShippingMethodRepository
import com.linecorp.renvizo.core.common.result.Result

class DeleteShippingMethodUseCase(
	private val userRepository: ChannelPreferences,
	private val shippingMethodRepository: ShippingMethodRepository
) {

	suspend operator fun invoke(channelId: String?, shippingMethodId: Long): Result<Unit> {
		// The stored channel id is used only when the caller passes null; if the check below
		// fails, require throws IllegalArgumentException.
		val id = channelId ?: userRepository.getChannelId()?.value

		require(isNotBlank(id))

		return shippingMethodRepository.deleteShippingMethod(id, shippingMethodId)
	}
}
