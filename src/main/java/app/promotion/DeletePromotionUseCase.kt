/*
 * Cancels one promotion of a channel and returns the repository's result unchanged.
 */
package app.promotion

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.PromotionRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId

class DeletePromotionUseCase(
    private val userRepository: ChannelPreferences,
    private val promotionRepository: PromotionRepository,
) {
    suspend operator fun invoke(channelId: ChannelId? = null, promotionId: Long): Result<Boolean> {
        // An explicit channel wins; the stored channel is read only when the argument is null.
        val rid = channelId?.value ?: userRepository.getChannelId()?.value
        require(rid.isNotBlank())
        return promotionRepository.cancelPromotion(rid, promotionId)
    }
}
