package onboarding4.resources

// The onboarding texts and icons, as the seller verification's lambdas name their holders.
typealias OnboardingStrings = res.OnboardingStrings
typealias OnboardingDrawables = res.OnboardingIcons
