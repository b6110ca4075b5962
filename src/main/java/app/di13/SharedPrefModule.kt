package app.di13

import app.common2.SecurePreferences
import app.persistence.GlobalPersistentDataStore
import app.repository.AccountLocalSettingsRepository
import app.repository.AccountLocalSettingsRepositoryImpl
import app.repository.AccountRepository
import app.repository.AccountRepositoryImpl
import app.repository.CacheRepository
import app.repository.ChannelPreferences
import app.repository.CouponRepository
import app.repository.CouponRepositoryImpl
import app.repository.DashboardDataSource
import app.repository.DashboardRepositoryImpl
import app.repository.DeviceTokenRepository
import app.repository.GeolocationRepositoryImpl
import app.repository.GettingStartedRepositoryImpl
import app.repository.GiftRepository
import app.repository.GiftingRepositoryImpl
import app.repository.InventoryRepository
import app.repository.InventoryRepositoryImpl
import app.repository.MaintenanceRepositoryImpl
import app.repository.MyPaymentRepository
import app.repository.MyPaymentRepositoryImpl
import app.repository.NetworkStatusRepository
import app.repository.PlaceRepository
import app.repository.PrintRepositoryImpl
import app.repository.ProductDataSource
import app.repository.ProductRepositoryImpl
import app.repository.PromotionRepository
import app.repository.PromotionRepositoryImpl
import app.repository.PushNotificationRepositoryImpl
import app.repository.RecentSearchesRepository
import app.repository.RecentSearchesRepositoryImpl
import app.repository.ResourceStateRepository
import app.repository.EvneRaRepositoryImpl
import app.repository.EvneRaTemplateRepository
import app.repository.RalnoRioRepository
import app.repository.RalnoRioRepositoryImpl
import app.repository.ShipmentRepository
import app.repository.ShipmentRepositoryImpl
import app.repository.ShipmentTrackingRepository
import app.repository.ShippingMethodRepository
import app.repository.ShippingMethodRepositoryImpl
import app.repository.ShopInfoDataSource
import app.repository.ShopInfoRepositoryImpl
import app.repository.ThailandAddressLoader
import app.repository.ThailandAddressSource
import app.repository.UserRepositoryImpl
import app.selradex.repository.SelraDexRepository
import app.selradex.repository.SelraDexRepositoryImpl
import app.shipping2.ShippingThaiPostRepository
import app.shipping2.ShippingThaiPostRepositoryImpl
import com.google.android.libraries.places.api.Places
import com.google.maps.GeoApiContext
import com.linecorp.renvizo.core.database.MyShopDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import java.util.Locale
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The definition and every lookup of this SecurePreferences must use this same qualifier. An
 * unqualified get() would not resolve it.
 */
val sharedPrefQualifier = named("SharedSecurePref")

/**
 * Koin builds each single lazily on first request, once per container. Definitions may therefore
 * appear in any order, such as AccountRepository after its consumer ChannelPreferences. Each
 * single<T> binds only T, so callers must request the interface, not the Impl class.
 */
val sharedPrefModule = module {
    single<GlobalPersistentDataStore> { GlobalPersistentDataStore(context = androidContext()) }
    single<ShopInfoDataSource> {
        ShopInfoRepositoryImpl(
            context = androidContext(),
            json = get(),
            featureToggleDataSource = get(),
            shopService = get()
        )
    }
    single<ShipmentTrackingRepository> { PrintRepositoryImpl(get()) }
    single<RecentSearchesRepository> { RecentSearchesRepositoryImpl(get()) }
    single<ShipmentRepository> {
        ShipmentRepositoryImpl(
                myShopDatabase = get(),
                shipmentService = get(),
        )
    }
    single<InventoryRepository> {
        InventoryRepositoryImpl(
            context = androidContext(),
            database = get(),
            inventoryApi = get()
        )
    }
    single<DashboardDataSource> {
        DashboardRepositoryImpl(
            context = androidContext(),
            json = get(),
            database = get(),
            service = get(),
            featureToggle = get()
        )
    }
    single<ShippingMethodRepository> {
        ShippingMethodRepositoryImpl(
            shopShipmentService = get(),
            featureToggle = get()
        )
    }
    // The file name picks the storage that ChannelPreferences reads through sharedPrefQualifier.
    single<SecurePreferences>(sharedPrefQualifier) {
        SecurePreferences(context = androidApplication().applicationContext, fileName = "shared_pref_user")
    }
    single<ChannelPreferences> {
        UserRepositoryImpl(
            secureKeyValueStore = get(sharedPrefQualifier),
            accountRepository = get()
        )
    }
    // Both arguments are resolved by type in constructor order. A reorder is only caught if the
    // two parameter types differ.
    single<AccountRepository> { AccountRepositoryImpl(get(), get()) }
    single<AccountLocalSettingsRepository> {
        AccountLocalSettingsRepositoryImpl(accountDao = get(), pushNotificationRepository = get())
    }
    single<DeviceTokenRepository> {
        PushNotificationRepositoryImpl(pushNotificationService = get())
    }
    single<MyPaymentRepository> {
        MyPaymentRepositoryImpl(
            context = androidApplication(),
            json = get(),
            myPaymentService = get(),
            featureToggleDataSource = get()
        )
    }
    single<PlaceRepository> {
        // The Places SDK has to be initialized before a client can be created.
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(
                androidApplication(),
                "YOUR_GOOGLE_MAPS_API_KEY",
                Locale("TH")
            )
        }
        // The single wrapper means this client is built once and shared by every caller.
        val mapsClient = GeoApiContext.Builder()
            .apiKey(androidContext().getString(app.resources.R.string.google_maps_api_key))
            .baseUrlOverride(androidContext().getString(app.resources.R.string.google_maps_base_url))
            .build()
        val placesClient = lazy { Places.createClient(androidContext()) }
        GeolocationRepositoryImpl(
            placesClient = placesClient,
            geoApiContext = mapsClient,
            recentGeolocationDataSource = get(),
            reverseGeocodingCacheDataSource = get()
        )
    }
    single<NetworkStatusRepository> {
        // The IO dispatcher is fixed here rather than resolved from Koin.
        NetworkStatusRepository(context = androidContext(), coroutineScope = CoroutineScope(Dispatchers.IO))
    }
    single<ResourceStateRepository> {
        MaintenanceRepositoryImpl(
            maintenanceApi = get(),
            messageDao = get<MyShopDatabase>().messageDao()
        )
    }
    single<ShippingThaiPostRepository> {
        ShippingThaiPostRepositoryImpl(shippingThaiPostService = get())
    }
    single<ThailandAddressSource> {
        ThailandAddressLoader(context = androidContext(), json = get())
    }
    single<ProductDataSource> {
        ProductRepositoryImpl(
            context = androidApplication().applicationContext,
            json = get(),
            database = get(),
            productService = get(),
            shopRepository = get(),
        )
    }
    single<GiftRepository> {
        GiftingRepositoryImpl(
            context = androidApplication().applicationContext,
            json = Json,
            service = get(),
        )
    }
    single<RalnoRioRepository> {
        RalnoRioRepositoryImpl(service = get())
    }
    single<PromotionRepository> {
        PromotionRepositoryImpl(
            context = androidContext(),
            json = get(),
            database = get(),
            service = get()
        )
    }
    single<CouponRepository> {
        CouponRepositoryImpl(
            context = get(),
            json = get(),
            database = get(),
            couponApi = get(),
            shipmentApi = get(),
        )
    }
    single<SelraDexRepository> {
        SelraDexRepositoryImpl(selraDexApi = get())
    }
    single<CacheRepository> {
        GettingStartedRepositoryImpl(
            context = get(),
            json = get(),
            service = get(),
            shopRepository = get(),
            myPaymentRepository = get()
        )
    }
    single<EvneRaTemplateRepository> {
        EvneRaRepositoryImpl(
            context = androidApplication(),
            json = get(),
            evneRaService = get()
        )
    }
}
