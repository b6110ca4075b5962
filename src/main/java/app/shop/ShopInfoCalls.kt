package app.shop

import app.repository.ShopInfoDataSource
import com.linecorp.renvizo.core.model.account.ChannelId

/** The shop's info for a channel given by its id type. */
internal fun ShopInfoDataSource.getShopInfo(channelId: ChannelId, forceRefresh: Boolean) = getShopInfo(channelId.value, forceRefresh)
