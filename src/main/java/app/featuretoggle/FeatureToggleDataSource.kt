package app.featuretoggle

/** The feature toggle source under the name the shop repository takes it by. */
typealias FeatureToggleDataSource = toggle.unleash.FeatureToggleSource
