/*
 * Serializable reply to creating an onboarding product; its BaseResponse data field carries only
 * the new product's Long ID.
 */
package com.linecorp.renvizo.core.network.model.onboarding

import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class CreateOnboardingProductResponse(
    override val data: Data
) : BaseResponse<CreateOnboardingProductResponse.Data> {
    @Serializable
    data class Data(
        val productId: Long
    )
}
