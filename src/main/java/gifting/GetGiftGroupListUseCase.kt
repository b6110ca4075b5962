/*
 * Returns the gift-group flow for a channel, taking the id from the argument or, when that is
 * null, from the stored preferences.
 */
package gifting

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.GiftRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.data.product.GiftGroup
import kotlinx.coroutines.flow.Flow

class GetGiftGroupListUseCase(
    private val giftingRepository: GiftRepository,
    private val userRepository: ChannelPreferences
) {
    suspend operator fun invoke(channelId: ChannelId? = null): Flow<Result<List<GiftGroup>>> {
        val channelId = channelId ?: userRepository.getChannelId()
        // require throws IllegalArgumentException on a blank id, so nothing reaches the repository
        // then.
        require(channelId.isNotBlank())
        return giftingRepository.getGiftGroups(channelId.value)
    }
}
