/*
 * The getting-started payload holds a first-order flag, a LIFF URL and the tutorial steps. @Json
 * maps the snake_case keys first_order and liff_url onto the camelCase properties.
 */
package com.linecorp.renvizo.onboarding.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GettingStartedStepsResponseData(
    @Json(name = "first_order")
    val firstOrder: Boolean,
    @Json(name = "liff_url")
    val liffUrl: String,
    val tutorials: List<GettingStartedStep>
)
