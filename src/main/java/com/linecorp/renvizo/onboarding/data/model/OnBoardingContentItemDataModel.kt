/*
 * One onboarding item: an image URL and an optional description that defaults to null.
 */
package com.linecorp.renvizo.onboarding.data.model

import com.google.gson.annotations.SerializedName

data class OnBoardingContentItemDataModel (
    @SerializedName("imgUrl")
    val imgUrl: String,
    @SerializedName("description")
    val description: String? = null
)
