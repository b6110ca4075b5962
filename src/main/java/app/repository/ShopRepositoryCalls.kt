package app.repository

import com.linecorp.renvizo.core.network.model.shop.ShopInfoRequest
import shop.api2.ShopApi

/** The shop API's update in the form that the shop repository calls it in. */
internal suspend fun ShopApi.updateShop(channelId: String, params: ShopInfoRequest) = updateShop(channelId, request = params)
