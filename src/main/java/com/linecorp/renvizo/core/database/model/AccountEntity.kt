/*
 * Holds one stored account row, keyed by channel, together with its onboarding state and push
 * notification setting. It derives whether onboarding should be shown and whether its status
 * should be fetched again.
 */
package com.linecorp.renvizo.core.database.model

import com.linecorp.renvizo.core.model.account.Account
import com.linecorp.renvizo.core.model.settings.PushNotificationSetting
import datetime.DateTime
import app.common2.isOlderThan
import kotlin.time.Duration.Companion.days

/**
 * Onboarding defaults to incomplete with no fetch time, so a freshly built entity both displays
 * and refetches onboarding. Push notifications default to Enable.
 */
data class AccountEntity(
    val channelId: String,
    val defaultSearchId: String,
    val searchId: String,
    val imageUrl: String,
    val displayName: String,
    val role: Account.Role,
    val activeStatus: Account.Status,
    val onboardingCompleted: Boolean = false,
    val onboardingCompletedTimeFetched: DateTime? = null,
    val pushNotificationSetting: PushNotificationSetting = PushNotificationSetting.Enable,
) {

    /**
     * Ignores the fetch time, so a completed onboarding fetched 20 days ago is still not
     * displayed, although shouldFetchOnboarding is true for it.
     */
    val shouldDisplayOnboarding
        get() = !onboardingCompleted

    /**
     * True when onboarding isn't completed yet, or when the completion was fetched
     * more than 14 days ago (or never).
     */
    val shouldFetchOnboarding: Boolean
        get() = !onboardingCompleted || onboardingCompletedTimeFetched?.isOlderThan(14.days) != false
}
