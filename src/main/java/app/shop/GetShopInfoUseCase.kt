/*
 * Returns a Flow of shop information results for a channel; the String overload wraps the id in
 * ChannelId and delegates with forceRefresh left false, while the main overload resolves the
 * channel and asks the repository.
 */
package app.shop

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.ShopRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import kotlinx.coroutines.flow.Flow
import shopinfo.ShopInfo

/**
 * 获取商店信息
 */
class GetShopInfoUseCase(
    private val shopRepository: ShopRepository,
    private val userRepository: ChannelPreferences,
) {

    suspend operator fun invoke(channelId: ChannelId? = null, forceRefresh: Boolean = false): Flow<Result<ShopInfo>> {
        // The stored channel is read only when channelId is null.
        val actualChannelId = channelId ?: userRepository.getChannelId()

        require(actualChannelId.isNotBlank())

        return shopRepository.getShopInfo(actualChannelId, forceRefresh)
    }

    /** The coupon listing's call form: the channel as its id. */
    suspend operator fun invoke(channelId: String): Flow<Result<ShopInfo>> = invoke(ChannelId(channelId))
}
