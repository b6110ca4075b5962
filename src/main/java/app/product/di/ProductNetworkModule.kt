package app.product.di

import app.network.result.NetworkResultCallAdapterFactory
import app.product.api.ProductApi
import app.repository.GiftRepository
import app.repository.GiftingRepositoryImpl
import app.repository.InventoryRepository
import app.repository.InventoryRepositoryImpl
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

/**
 * The product, gift-group and inventory APIs, the gift-group and inventory repositories and the
 * gift-group use case, as the app's network and shared-preference modules bind them (app.network.di,
 * app.di13, app.di10.UoModuleHolder, which wait on other parts' files): the product bodies are kotlinx-serialization models, enums go in
 * queries by their serial names, and calls that answer NetworkResult get the result adapter.
 */
val productNetworkModule = module {
    single(named("products")) {
        val json = Json { ignoreUnknownKeys = true; isLenient = true }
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
    single<InventoryRepository> { InventoryRepositoryImpl(context = androidContext(), database = get(), inventoryApi = get()) }
    single<GiftRepository> { GiftingRepositoryImpl(context = androidContext(), json = Json, service = get()) }
    single { GetGiftGroupListUseCase(giftingRepository = get(), userRepository = get()) }
}
