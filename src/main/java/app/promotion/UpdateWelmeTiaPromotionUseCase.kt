/*
 * Sends a promotion update form for a channel, reading the channel from stored preferences when
 * none is passed.
 */
package app.promotion

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.PromotionRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import promotion.PromotionUpdateForm

class UpdateWelmeTiaPromotionUseCase(
    private val userRepository: ChannelPreferences,
    private val promotionRepository: PromotionRepository
) {
    /** The call form of the editor's view model. */
    suspend operator fun invoke(param: PromotionUpdateForm): Result<Boolean> = invoke(form = param)

    /**
     * An explicit channelId takes precedence, and both paths go through the same blank check.
     */
    suspend operator fun invoke(channelId: ChannelId? = null, form: PromotionUpdateForm): Result<Boolean> {
        val channelId: ChannelId? = channelId ?: userRepository.getChannelId()
        // A failing check throws IllegalArgumentException instead of returning a failed Result.
        require(channelId.isNotBlank())
        return promotionRepository.updatePromotion(channelId.value, form)
    }
}
