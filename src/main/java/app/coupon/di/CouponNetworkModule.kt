package app.coupon.di

import app.repository.CouponRepository
import app.persistence.GlobalPersistentDataStore
import app.repository.CouponRepositoryImpl
import kotlinx.serialization.json.Json
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The coupon repository and the global data store, as the app's shared-preference module binds them
 * (app.di13, which waits on other parts' files); the coupon and shipping APIs come from the network
 * module (app.network.di).
 */
val couponNetworkModule = module {
    single { GlobalPersistentDataStore(context = androidContext()) }
    single<CouponRepository> {
        CouponRepositoryImpl(context = androidContext(), json = Json, database = get(), couponApi = get(), shipmentApi = get())
    }
}
