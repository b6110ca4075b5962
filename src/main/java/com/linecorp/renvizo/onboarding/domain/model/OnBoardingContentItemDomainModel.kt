/*
 * Describes one onboarding item: an image URL plus a description that defaults to null.
 */
package com.linecorp.renvizo.onboarding.domain.model

import com.google.gson.annotations.SerializedName

data class OnBoardingContentItemDomainModel(
    @SerializedName("imgUrl")
    val imgUrl: String,
    @SerializedName("description")
    val description: String? = null,
)
