/*
 * Describes one feature entry as read from remote JSON: a name, an integer priority, Thai and
 * English step lists, an optional call-to-action and a link target, with snake_case JSON keys
 * mapped onto the properties.
 */
package com.linecorp.renvizo.welnelin.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoverableFeatureApiModel(
    @Json(name = "feature_name") val featureName: String,
    @Json(name = "discovery_priority") val niceValue: Int = 0,
    @Json(name = "step_th") val stepTh: List<Step>,
    @Json(name = "step_en") val stepEn: List<Step>,
    val cta: Cta? = null,
    val target: Target
) {

    /**
     * One step of a feature walkthrough; imageUrl may be absent from the JSON.
     */
    @JsonClass(generateAdapter = true)
    data class Step(
        val title: String,
        val description: String,
        @Json(name = "image_url") val imageUrl: String? = null
    )

    /**
     * call to action
     */
    @JsonClass(generateAdapter = true)
    data class Cta(
        @Json(name = "label_th") val labelTh: String,
        @Json(name = "label_en") val labelEn: String
    )

    @JsonClass(generateAdapter = true)
    data class Target(
        val type: String,
        val link: String
    )
}
