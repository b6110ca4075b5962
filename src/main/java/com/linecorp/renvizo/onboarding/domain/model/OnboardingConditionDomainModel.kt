/*
 * Pairs an ABTestingSamplingGroup with a flag that says whether onboarding should be shown.
 */
package com.linecorp.renvizo.onboarding.domain.model

import com.linecorp.renvizo.abtesting.domain.model.ABTestingSamplingGroup

data class OnboardingConditionDomainModel(
    val samplingGroup: ABTestingSamplingGroup,
    val shouldDisplay: Boolean
)
