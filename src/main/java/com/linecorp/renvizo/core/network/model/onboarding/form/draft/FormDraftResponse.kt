/*
 * Models a serializable response whose payload, exposed through BaseResponse's overridden data
 * property, carries a single string value.
 */
package com.linecorp.renvizo.core.network.model.onboarding.form.draft

import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class FormDraftResponse(
    override val data: Data,
) : BaseResponse<FormDraftResponse.Data> {
    @Serializable
    data class Data(
        val value: String,
    )
}
