/*
 * Groups onboarding content items under a version string; each field carries a c_2 key matching
 * its name.
 */
package com.linecorp.renvizo.onboarding.presentation.model

import xg.c_2

data class OnBoardingContentUiModel(
    @c_2("version") val version: String,
    @c_2("data") val data: List<OnBoardingContentItemUiModel>,
)
