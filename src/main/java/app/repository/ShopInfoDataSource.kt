package app.repository

import app.shopinfo.ShopInfoForm
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import kotlinx.coroutines.flow.Flow
import shopinfo.ShopInfo

/**
 * Reads return Flows of Result, while the update is a single suspend call that returns one Result.
 */
interface ShopInfoDataSource {
    fun getShopInfo(
        channelId: String,
        forceRefresh: Boolean = false,
    ): Flow<Result<ShopInfo>>

    suspend fun updateShopInfo(channelId: String, form: ShopInfoForm): Result<Unit>

    fun isShopInfoAvailable(channelId: String): Flow<Result<Boolean>>

    /** The same, for a channel id as the pre-order check passes it. */
    fun isShopInfoAvailable(channelId: ChannelId): Flow<Result<Boolean>> = isShopInfoAvailable(channelId.value)

    /** The calls for a channel id of its own type, as the shop repository implements them. */
    fun getShopInfo(channelId: ChannelId, forceRefresh: Boolean): Flow<Result<ShopInfo>> = getShopInfo(channelId.value, forceRefresh)

    suspend fun updateShopInfo(channelId: ChannelId, form: ShopInfoForm): Result<Unit> = updateShopInfo(channelId.value, form)

    /** Whether the shop has the trusted-seller badge: what isShopInfoAvailable answers. */
    fun hasSellerBadge(channelId: ChannelId): Flow<Result<Boolean>> = isShopInfoAvailable(channelId.value)
}
