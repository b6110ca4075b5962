/*
 * Resolves the channel ID from the argument or the stored preference and requires it to pass
 * isValid. It then returns the repository's observeStatus flow as the recommended shop category.
 */
package app.mypayment.usecase

import app.account.isValid
import app.repository.ChannelPreferences
import app.repository.MyPaymentRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import kotlinx.coroutines.flow.Flow
import quavotia.ShopCategory

class GetRecommendedShopCategoryUseCase(
    private val myPaymentRepository: MyPaymentRepository,
    private val userRepository: ChannelPreferences,
    ) {
    /**
     * channelId has no default, so callers pass null to use the stored ID.
     */
    suspend fun getRecommendedShopCategory(channelId: ChannelId?): Flow<Result<ShopCategory>> {
        val actualChannelId = channelId ?: userRepository.getChannelId()

        require(actualChannelId.isValid())

        return myPaymentRepository.observeStatus(
            channelId = actualChannelId,
            )
    }
}
