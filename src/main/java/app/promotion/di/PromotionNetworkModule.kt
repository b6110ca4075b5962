package app.promotion.di

import app.repository.PromotionRepository
import app.repository.PromotionRepositoryImpl
import kotlinx.serialization.json.Json
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The promotion repository, as the app's shared-preference module binds it (app.di13, which waits on
 * other parts' files); the promotion API comes from the network module (app.network.di).
 */
val promotionNetworkModule = module {
    single<PromotionRepository> {
        PromotionRepositoryImpl(context = androidContext(), json = Json, database = get(), service = get())
    }
}
