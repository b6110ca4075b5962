package app.repository

import com.linecorp.renvizo.core.network.model.shop.ShopInfoRequest
import shop.api2.ShopApi

/** The shop repository under the name that the shared-preference module (app.di13) binds it by. */
typealias ShopInfoRepositoryImpl = ShopRepositoryImpl

/** The shop API's update in the form that the shop repository calls it in. */
internal suspend fun ShopApi.updateShop(channelId: String, params: ShopInfoRequest) = updateShop(channelId, request = params)
