package onboarding5

import shop.api.ShopGettingStartedService

/** The getting-started steps under the name that the intro's repository asks for them by. */
internal suspend fun ShopGettingStartedService.getGettingStartedSteps(channelId: String) = getGettingStarted(channelId)
