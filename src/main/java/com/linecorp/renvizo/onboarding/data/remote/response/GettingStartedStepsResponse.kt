/*
 * Top-level wrapper: the getting-started payload arrives nested under a data key.
 */
package com.linecorp.renvizo.onboarding.data.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GettingStartedStepsResponse(
    val data: GettingStartedStepsResponseData
)
