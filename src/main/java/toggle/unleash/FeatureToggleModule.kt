package toggle.unleash

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

/** The feature toggles, started with no channel until one is signed in (updateChannelId). */
val featureToggleModule = module {
    single<FeatureToggleSource> {
        UnleashFeatureToggleDataSource().apply { initialize(androidApplication(), null) }
    }
}
