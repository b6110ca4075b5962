package featuretoggle

/** The feature toggle source under the name the account list injects it by. */
typealias OAFeatureToggleDataSource = toggle.unleash.FeatureToggleSource

/** The same source under the name the MyPayment repository takes it by. */
typealias FeatureToggleDataSource = toggle.unleash.FeatureToggleSource

/** A feature's toggle as a composable reads it: on or off (the default while the toggles are not known). */
@androidx.compose.runtime.Composable
fun isEnabled(feature: com.linecorp.renvizo.unleash.model.ToggleableFeature, defaultValue: Boolean): Boolean =
    org.koin.compose.koinInject<toggle.unleash.FeatureToggleSource>().isEnabled(feature, defaultValue)

/** A feature's toggle variant, whose payload carries the toggle's settings. */
@androidx.compose.runtime.Composable
fun payload(feature: com.linecorp.renvizo.unleash.model.ToggleableFeature): com.linecorp.renvizo.unleash.model.ToggleVariant =
    org.koin.compose.koinInject<toggle.unleash.FeatureToggleSource>().getVariant(feature)
