package cache

/** The cached summary of a channel's getting-started steps: its shop onboarding info. */
typealias CachedSummary = gq.ShopOnboardingInfo
