/*
 * Holds one onboarding content entry: a required image URL and an optional description that
 * defaults to null.
 */
package com.linecorp.renvizo.onboarding.presentation.model

import xg.c_2

data class OnBoardingContentItemUiModel(
    @c_2("imgUrl") val imgUrl: String,
    @c_2("description") val description: String? = null,
)
