/*
 * Activates a promotion for a channel, falling back to the stored channel id when none is given.
 */
package app.promotion

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.PromotionRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId

class ResumePromotionUseCase(
    private val userRepository: ChannelPreferences,
    private val promotionRepository: PromotionRepository
) {
    suspend operator fun invoke(channelId: ChannelId? = null, promotionId: Long): Result<Boolean> {
        val channelId: ChannelId? = channelId ?: userRepository.getChannelId()
        // Throws IllegalArgumentException when the resolved id fails isNotBlank, before the
        // repository is called.
        require(channelId.isNotBlank())
        return promotionRepository.activatePromotion(channelId.value, promotionId)
    }
}
