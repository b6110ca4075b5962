/*
 * Holds one feature entry from a remote A/B testing response and converts it into a feature flag
 * for a channel chosen by the caller.
 */
package com.linecorp.renvizo.abtesting.data.remote.model

import com.linecorp.renvizo.abtesting.domain.model.ABTestingFeature
import com.linecorp.renvizo.abtesting.domain.model.ABTestingSamplingGroup
import app.abtesting.ABTestingFeatureFlag
import xg.c_2

data class ABTestingFeatureDataModel(
    @c_2("feature_id")
    val featureId: Int,
    @c_2("feature_name")
    val featureName: String,
    @c_2("sampling")
    val samplingGroup: ABTestingSamplingGroup = ABTestingSamplingGroup.A
) {
    /**
     * The feature is resolved from featureName case-insensitively, so "onboarding" gives
     * Onboarding and any unmatched name gives Unknown.
     */
    fun toEntity(channelId: String): ABTestingFeatureFlag {
        return ABTestingFeatureFlag(
            channelId,
            ABTestingFeature.actualValueOf(featureName),
            samplingGroup
        )
    }
}
