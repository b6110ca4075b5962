/*
 * Holds onboarding content read with Gson: a version string plus its ordered list of content
 * items.
 */
package com.linecorp.renvizo.onboarding.data.model

import com.google.gson.annotations.SerializedName

data class OnBoardingContentDataModel (
    @SerializedName("version")
    val version: String,
    @SerializedName("data")
    val data: List<OnBoardingContentItemDataModel>
)
