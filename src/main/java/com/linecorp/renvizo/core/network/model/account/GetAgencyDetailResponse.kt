/*
 * Serializable model whose nullable data holds a nullable consentUrl, so readers must null-check
 * both levels before using the URL.
 */
package com.linecorp.renvizo.core.network.model.account

import kotlinx.serialization.Serializable

@Serializable
data class GetAgencyDetailResponse(
    val data: GetAgencyDetailDataResponse?,
) {
    @Serializable
    data class GetAgencyDetailDataResponse(
        val consentUrl: String?,
    )
}
