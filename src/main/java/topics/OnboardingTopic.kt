package topics

import gq.ShopOnboardingInfo

/** The getting-started topics that the intro reads, by their backend key. */
enum class OnboardingTopic(val key: String) {
    ShopInformation(ShopOnboardingInfo.OnboardingTopic.ShopInfo.topicCode),
}
