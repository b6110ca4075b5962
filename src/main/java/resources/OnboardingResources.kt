package resources

// The onboarding texts and icons, as the wizard screen's singletons name their holders.
typealias OnboardingStrings = res.OnboardingStrings
typealias OnboardingDrawables = res.OnboardingIcons
