/*
 * Registers the two coupon-listing notice use cases as Koin singletons, wiring the visibility
 * getter to five dependencies and the marker to two of them. Both resolve the same
 * ChannelPreferences and GlobalPersistentDataStore definitions.
 */
package app.di10

import app.persistence.GlobalPersistentDataStore
import app.repository.ChannelPreferences
import app.repository.CouponRepository
import app.repository.EvneRaTemplateRepository
import app.evnera.coupon.GetEvneRaNoticeVisibilityOnCouponListingUseCase
import app.evnera.coupon.MarkEvneRaNoticeVisibilityOnCouponListingUseCase
import org.koin.dsl.module
import toggle.unleash.FeatureToggleSource

val evneRaNoticeModules = module {
    // Koin builds this on the first lookup and reuses it afterwards. If any of the five types has
    // no definition, resolution fails at that first lookup, not when the module loads.
    single<GetEvneRaNoticeVisibilityOnCouponListingUseCase> {
        GetEvneRaNoticeVisibilityOnCouponListingUseCase(
            userRepository = get<ChannelPreferences>(),
            evneRaRepository = get<EvneRaTemplateRepository>(),
            couponRepository = get<CouponRepository>(),
            globalPersistentDataStore = get<GlobalPersistentDataStore>(),
            featureToggleDataSource = get<FeatureToggleSource>(),
        )
    }
    // The ChannelPreferences definition fills the userRepository parameter here too.
    single<MarkEvneRaNoticeVisibilityOnCouponListingUseCase> {
        MarkEvneRaNoticeVisibilityOnCouponListingUseCase(
            userRepository = get<ChannelPreferences>(),
            globalPersistentDataStore = get<GlobalPersistentDataStore>(),
        )
    }
}
