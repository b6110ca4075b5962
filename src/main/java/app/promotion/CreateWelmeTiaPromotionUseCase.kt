package app.promotion

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.PromotionRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import promotion.PromotionUpdateForm

class CreateWelmeTiaPromotionUseCase(
    private val userRepository: ChannelPreferences,
    private val promotionRepository: PromotionRepository,
) {
    /** The call form of the editor's view model. */
    suspend operator fun invoke(param: PromotionUpdateForm): Result<Boolean> = invoke(form = param)

    suspend operator fun invoke(channelId: ChannelId? = null, form: PromotionUpdateForm): Result<Boolean> {
        // An explicit channelId takes precedence, and the stored channel is used only when none is
        // passed in.
        val rid = channelId?.value ?: userRepository.getChannelId()?.value
        // A failed check throws IllegalArgumentException instead of returning Result.Error, so
        // callers must handle both.
        require(rid.isNotBlank())
        return promotionRepository.createPromotion(rid, form)
    }
}

/** The use case under the name the promotion service module binds it by. */
typealias CreatePromotionUseCase = CreateWelmeTiaPromotionUseCase
