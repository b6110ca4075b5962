/*
 * Acts as a predicate for onboarding results: it is true only when successOrNull yields a non-null
 * value, so callers skip every other result.
 */
package com.linecorp.renvizo.common.appnotice

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.successOrNull
import gq.ShopOnboardingInfo

internal suspend fun onboardingResultCheck(result: Result<ShopOnboardingInfo>): Boolean {
    return result.successOrNull() != null
}
