/*
 * Holds onboarding content as a version string plus its ordered items, with Gson key names.
 */
package com.linecorp.renvizo.onboarding.domain.model

import com.google.gson.annotations.SerializedName

data class OnBoardingContentDomainModel(
    @SerializedName("version")
    val version: String,
    @SerializedName("data")
    val data: List<OnBoardingContentItemDomainModel>
)
