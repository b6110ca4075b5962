package app.product.di

import app.repository.GiftRepository
import app.repository.GiftingRepositoryImpl
import app.repository.InventoryRepository
import app.repository.InventoryRepositoryImpl
import app.repository.MyPaymentRepository
import app.repository.MyPaymentRepositoryImpl
import app.repository.ProductDataSource
import app.repository.ProductRepositoryImpl
import app.repository.ShopInfoDataSource
import app.repository.ShopRepositoryImpl
import gifting.GetGiftGroupListUseCase
import kotlinx.serialization.json.Json
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import shopstatus.GetMyPaymentShopStatusUseCase

/**
 * The gift-group and inventory repositories and the gift-group use case, as the app's shared-preference
 * modules bind them (app.di13, app.di10.UoModuleHolder, which wait on other parts' files); their APIs and
 * the app's one Json come from the network module (app.network.di).
 * The shop-info repository (ShopInfoDataSource), the product repository that takes it
 * (ProductDataSource), the MyPayment repository with the shop-status use case
 * are bound here too until app.di13 (SharedPrefModule) compiles.
 */
val productNetworkModule = module {
    single<ShopInfoDataSource> { ShopRepositoryImpl(context = androidContext(), json = get(), featureToggleDataSource = get(), shopService = get()) }
    single<ProductDataSource> { ProductRepositoryImpl(context = androidContext(), json = get(), database = get(), productService = get(), shopRepository = get()) }
    single<MyPaymentRepository> { MyPaymentRepositoryImpl(context = androidContext(), json = get(), myPaymentService = get(), featureToggleDataSource = get()) }
    single { GetMyPaymentShopStatusUseCase(myPaymentRepository = get(), userRepository = get()) }
    single<InventoryRepository> { InventoryRepositoryImpl(context = androidContext(), database = get(), inventoryApi = get()) }
    single<GiftRepository> { GiftingRepositoryImpl(context = androidContext(), json = Json, service = get()) }
    single { GetGiftGroupListUseCase(giftingRepository = get(), userRepository = get()) }
}
