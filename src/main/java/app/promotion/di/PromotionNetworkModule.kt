package app.promotion.di

import app.promotion3.PromotionApi
import app.repository.PromotionRepository
import app.repository.PromotionRepositoryImpl
import kotlinx.serialization.json.Json
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The promotion API and repository, as the app's network and shared-preference modules bind them
 * (app.network.di, app.di13, which wait on other parts' files): the API is made by the
 * kotlinx-serialization Retrofit that productNetworkModule builds.
 */
val promotionNetworkModule = module {
    single { get<Retrofit>(named("products")).create(PromotionApi::class.java) }
    single<PromotionRepository> {
        PromotionRepositoryImpl(context = androidContext(), json = Json, database = get(), service = get())
    }
}
