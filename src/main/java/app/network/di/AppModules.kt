/*
 * Builds the app's networking object graph for Koin: one lenient Json configuration, one Retrofit
 * instance bound to a qualified OkHttpClient and a base URL from resources, and a singleton proxy
 * for each service interface created from that Retrofit. Services depend on the qualified
 * Retrofit, which depends on the Json and the OkHttpClient, so Koin builds them lazily in that
 * order when a service is first injected.
 */
package app.network.di

import account.api.AccountApi
import converter.EnumConverterFactory
import converter.StringConverterFactory
import coupon.CouponApi
import app.dashboard.api.DashboardApi
import shop.api.ShopGettingStartedService
import draverix.GiftGroupApi
import inventory.api.InventoryApi
import kotlinx.serialization.json.Json
import maintenance.api.MaintenanceApi
import app.network.result.NetworkResultCallAdapterFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import app.onboarding.api.OnboardingApi
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import network.PrintApi
import app.product.api.ProductApi
import app.promotion3.PromotionApi
import push.notification.PushNotificationDeviceTokenApi
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.create
import evnera.api.EvneRaTemplateApi
import ralnorio.RalnoRioApi
import app.selradex.SelraDexApi
import order.shipment.ShipmentApi
import app.shipping4.ShippingApi
import shop.api2.ShopApi
import app.network.thaipost.ThaiPostApi

/**
 * Top-level so code outside Koin uses the same parsing rules as the Retrofit JSON converter.
 */
val json = Json {
    // Response fields with no matching property are skipped instead of failing decoding, so extra
    // server fields don't break these models.
    ignoreUnknownKeys = true
    // Accepts relaxed JSON such as unquoted keys and string values, which strict mode rejects.
    isLenient = true
}

val koinModule = module {

    // Provides the shared Json instance
    single { json }

    // Retrofit
    single<Retrofit>(named("Retrofit2-KotlinX-Serialization")) {
        // Retrofit asks converter factories in the order they are added and uses the first that
        // returns a converter, so EnumConverterFactory gets enum types before the JSON converter.
        // StringConverterFactory is reached only for types the earlier factories decline. The base
        // URL resource must end in a slash, or Retrofit throws at build time. The "renviZo"
        // OkHttpClient must be registered in the same Koin application, or resolution fails.
        Retrofit.Builder()
            .baseUrl(androidContext().getString(R.string.base_url))
            .client(get<OkHttpClient>(qualifier = named("renviZo")))
            // 1. Custom Converters
            .addConverterFactory(EnumConverterFactory())
            // 2. Kotlin Serialization Converter
            .addConverterFactory(
                get<Json>().asConverterFactory("application/json".toMediaType())
            )
            // 3. Status Adapter (NetworkResult)
            .addCallAdapterFactory(NetworkResultCallAdapterFactory())
            // 4. String Converter
            .addConverterFactory(StringConverterFactory)
            .addCallAdapterFactory(NetworkResultCallAdapterFactory())
            .build()
    }

    // Services
    single { get<Retrofit>(named("Retrofit2-KotlinX-Serialization")).create<AccountApi>() }
    // Each service looks up the Retrofit by the exact qualifier string, so a typo fails at
    // injection time, not at compile time. Each proxy is created once and shared for the
    // container's lifetime.
    single { get<Retrofit>(named("Retrofit2-KotlinX-Serialization")).create<PushNotificationDeviceTokenApi>() }
    single { get<Retrofit>(named("Retrofit2-KotlinX-Serialization")).create<PrintApi>() }
    single { get<Retrofit>(named("Retrofit2-KotlinX-Serialization")).create<ShipmentApi>() }
    single { get<Retrofit>(named("Retrofit2-KotlinX-Serialization")).create<ShippingApi>() }
    single { get<Retrofit>(named("Retrofit2-KotlinX-Serialization")).create<InventoryApi>() }
    single { get<Retrofit>(named("Retrofit2-KotlinX-Serialization")).create<OnboardingApi>() }
    single { get<Retrofit>(named("Retrofit2-KotlinX-Serialization")).create<DashboardApi>() }
    single { get<Retrofit>(named("Retrofit2-KotlinX-Serialization")).create<CouponApi>() }
    single { get<Retrofit>(named("Retrofit2-KotlinX-Serialization")).create<MaintenanceApi>() }
    single { get<Retrofit>(named("Retrofit2-KotlinX-Serialization")).create<ShopApi>() }
    single { get<Retrofit>(named("Retrofit2-KotlinX-Serialization")).create<ThaiPostApi>() }
    single { get<Retrofit>(named("Retrofit2-KotlinX-Serialization")).create<ProductApi>() }
    single { get<Retrofit>(named("Retrofit2-KotlinX-Serialization")).create<RalnoRioApi>() }
    single { get<Retrofit>(named("Retrofit2-KotlinX-Serialization")).create<GiftGroupApi>() }
    single { get<Retrofit>(named("Retrofit2-KotlinX-Serialization")).create<PromotionApi>() }
    single { get<Retrofit>(named("Retrofit2-KotlinX-Serialization")).create<SelraDexApi>() }
    single { get<Retrofit>(named("Retrofit2-KotlinX-Serialization")).create<ShopGettingStartedService>() }
    single { get<Retrofit>(named("Retrofit2-KotlinX-Serialization")).create<EvneRaTemplateApi>() }
}
