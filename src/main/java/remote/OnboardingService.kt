package remote

/** The shop's getting-started steps, which the intro's group B rule reads. */
typealias OnboardingService = shop.api.ShopGettingStartedService
