/*
 * Maps onboarding domain models to presentation models. The version is copied, and each item is
 * converted in list order, so the UI list keeps the same size and order as the domain list.
 */
package com.linecorp.renvizo.onboarding.domain.model

import com.linecorp.renvizo.onboarding.presentation.model.OnBoardingContentItemUiModel
import com.linecorp.renvizo.onboarding.presentation.model.OnBoardingContentUiModel

fun OnBoardingContentDomainModel.toUiModel(): OnBoardingContentUiModel =
    OnBoardingContentUiModel(
        version = version,
        data = data.map { it.toUiModel() }
    )

/**
 * The description is passed through unchanged, including null.
 */
fun OnBoardingContentItemDomainModel.toUiModel(): OnBoardingContentItemUiModel =
    OnBoardingContentItemUiModel(
        imgUrl = imgUrl,
        description = description
    )
