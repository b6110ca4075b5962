package app.coupon.di

import app.repository.CouponRepository
import app.persistence.GlobalPersistentDataStore
import app.repository.CouponRepositoryImpl
import app.shipping4.ShippingApi
import coupon.CouponApi
import kotlinx.serialization.json.Json
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The coupon API and repository and the global data store, as the app's network and shared-preference
 * modules bind them (app.network.di, app.di13, which wait on other
 * parts' files): the APIs are made by the kotlinx-serialization Retrofit that productNetworkModule builds.
 */
val couponNetworkModule = module {
    single { get<Retrofit>(named("products")).create(CouponApi::class.java) }
    single { get<Retrofit>(named("products")).create(ShippingApi::class.java) }
    single { GlobalPersistentDataStore(context = androidContext()) }
    single<CouponRepository> {
        CouponRepositoryImpl(context = androidContext(), json = Json, database = get(), couponApi = get(), shipmentApi = get())
    }
}
