/*
 * Opens a stream of one promotion's results for a channel and passes the repository's flow back as
 * it is.
 */
package app.promotion

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.PromotionRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import kotlinx.coroutines.flow.Flow
import promotion.Promotion

class GetPromotionUseCase(
    private val userRepository: ChannelPreferences,
    private val promotionRepository: PromotionRepository,
) {
    suspend operator fun invoke(channelId: ChannelId? = null, promotionId: Long): Flow<Result<Promotion>> {
        val rid = channelId?.value ?: userRepository.getChannelId()?.value
        // require throws IllegalArgumentException when the check fails, so no flow is built in
        // that case.
        require(rid.isNotBlank())
        return promotionRepository.observePromotion(rid, promotionId)
    }
}
