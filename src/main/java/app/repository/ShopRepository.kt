package app.repository

import app.shopinfo.ShopInfoForm
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import kotlinx.coroutines.flow.Flow
import shopinfo.ShopInfo

/** The shop's info by channel id type; the same reads by a plain id are the data source's. */
interface ShopRepository : ShopInfoDataSource {
    suspend fun updateShopInfo(channelId: ChannelId, form: ShopInfoForm): Result<Unit>

    fun getShopInfo(channelId: ChannelId, forceRefresh: Boolean = false): Flow<Result<ShopInfo>>

    fun hasSellerBadge(channelId: ChannelId): Flow<Result<Boolean>>

    override fun getShopInfo(channelId: String, forceRefresh: Boolean) = getShopInfo(ChannelId(channelId), forceRefresh)

    override suspend fun updateShopInfo(channelId: String, form: ShopInfoForm) = updateShopInfo(ChannelId(channelId), form)

    override fun isShopInfoAvailable(channelId: String) = hasSellerBadge(ChannelId(channelId))
}
