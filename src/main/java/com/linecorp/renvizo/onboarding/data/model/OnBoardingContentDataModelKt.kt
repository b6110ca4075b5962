/*
 * Converts the Gson onboarding models into domain models field for field. The content mapper runs
 * each item through the item mapper, so the domain list keeps the same order and size as the data
 * list.
 */
@file:JvmName("OnBoardingContentDataModelKt")

package com.linecorp.renvizo.onboarding.data.model

import com.linecorp.renvizo.onboarding.domain.model.OnBoardingContentDomainModel
import com.linecorp.renvizo.onboarding.domain.model.OnBoardingContentItemDomainModel

fun OnBoardingContentDataModel.toDomainModel(): OnBoardingContentDomainModel {
    return OnBoardingContentDomainModel(
        this.version,
        this.data.map { it.toDomainModel() }
    )
}

/**
 * A null description is passed through as is; it is never replaced by a default.
 */
fun OnBoardingContentItemDataModel.toDomainModel(): OnBoardingContentItemDomainModel {
    return OnBoardingContentItemDomainModel(
        this.imgUrl,
        this.description
    )
}
