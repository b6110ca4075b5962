package featuretoggle

/** The feature toggle source under the name the account list injects it by. */
typealias OAFeatureToggleDataSource = toggle.unleash.FeatureToggleSource

/** The same source under the name the MyPayment repository takes it by. */
typealias FeatureToggleDataSource = toggle.unleash.FeatureToggleSource
