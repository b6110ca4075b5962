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
}
