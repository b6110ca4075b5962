package featuretoggle

/** The feature toggle source under the name the account list injects it by. */
typealias OAFeatureToggleDataSource = toggle.unleash.FeatureToggleSource
