package app.product.di

import app.network.result.NetworkResultCallAdapterFactory
import app.product.api.ProductApi
import app.repository.GiftRepository
import app.repository.GiftingRepositoryImpl
import app.repository.InventoryRepository
import app.onboarding.api.OnboardingApi
import app.repository.InventoryRepositoryImpl
import app.repository.MyPaymentRepository
import app.repository.MyPaymentRepositoryImpl
import app.repository.ProductDataSource
import app.repository.ProductRepositoryImpl
import app.repository.ShopInfoDataSource
import app.repository.ShopRepositoryImpl
import converter.EnumConverterFactory
import draverix.GiftGroupApi
import gifting.GetGiftGroupListUseCase
import inventory.api.InventoryApi
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import shop.api2.ShopApi
import shopstatus.GetMyPaymentShopStatusUseCase

/**
 * The product, gift-group and inventory APIs, the gift-group and inventory repositories and the
 * gift-group use case, as the app's network and shared-preference modules bind them (app.network.di,
 * app.di13, app.di10.UoModuleHolder, which wait on other parts' files): the product bodies are kotlinx-serialization models, enums go in
 * queries by their serial names, and calls that answer NetworkResult get the result adapter.
 * The shop API, the shop-info repository (ShopInfoDataSource), the product repository that takes it
 * (ProductDataSource), the MyPayment API and repository with the shop-status use case and the app's one Json
 * are bound here too until app.di13 (SharedPrefModule) and app.network.di compile.
 */
val productNetworkModule = module {
    single { Json { ignoreUnknownKeys = true; isLenient = true } }
    single(named("products")) {
        val json = get<Json>()
        get<Retrofit>(named("renviZo")).newBuilder()
            .apply {
                converterFactories().add(0, EnumConverterFactory())
                converterFactories().add(1, json.asConverterFactory("application/json".toMediaType()))
                callAdapterFactories().add(0, NetworkResultCallAdapterFactory())
            }
            .build()
    }
    single { get<Retrofit>(named("products")).create(ProductApi::class.java) }
    single { get<Retrofit>(named("products")).create(GiftGroupApi::class.java) }
    single { get<Retrofit>(named("products")).create(InventoryApi::class.java) }
    single { get<Retrofit>(named("products")).create(ShopApi::class.java) }
    single<ShopInfoDataSource> { ShopRepositoryImpl(context = androidContext(), json = get(), featureToggleDataSource = get(), shopService = get()) }
    single<ProductDataSource> { ProductRepositoryImpl(context = androidContext(), json = get(), database = get(), productService = get(), shopRepository = get()) }
    single { get<Retrofit>(named("products")).create(OnboardingApi::class.java) }
    single<MyPaymentRepository> { MyPaymentRepositoryImpl(context = androidContext(), json = get(), myPaymentService = get(), featureToggleDataSource = get()) }
    single { GetMyPaymentShopStatusUseCase(myPaymentRepository = get(), userRepository = get()) }
    single<InventoryRepository> { InventoryRepositoryImpl(context = androidContext(), database = get(), inventoryApi = get()) }
    single<GiftRepository> { GiftingRepositoryImpl(context = androidContext(), json = Json, service = get()) }
    single { GetGiftGroupListUseCase(giftingRepository = get(), userRepository = get()) }
}
