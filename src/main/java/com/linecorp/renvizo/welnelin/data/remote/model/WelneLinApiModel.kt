/*
 * Top-level response body: a required list of features under the JSON key discovery_features.
 */
package com.linecorp.renvizo.welnelin.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WelneLinApiModel(
  @Json(name = "discovery_features")
  val discoveryFeatures: List<DiscoverableFeatureApiModel>
)
