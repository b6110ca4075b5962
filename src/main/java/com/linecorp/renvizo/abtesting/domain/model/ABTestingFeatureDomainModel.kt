/*
 * Pairs an A/B testing feature with the sampling group it is assigned to.
 */
package com.linecorp.renvizo.abtesting.domain.model

data class ABTestingFeatureDomainModel(
    val feature: ABTestingFeature,
    val samplingGroup: ABTestingSamplingGroup
)
