package app.network.service

/** The shop API under the name the shop repository takes it by. */
typealias ShopService = shop.api2.ShopApi
