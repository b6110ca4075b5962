/*
 * Holds a list of province strings. Each element is read and written through ProvinceSerializer
 * rather than the default String serializer.
 */
package com.linecorp.renvizo.core.network.model.mypayment

import com.linecorp.renvizo.core.network.model.BaseResponse
import com.linecorp.renvizo.core.network.model.mypayment.form.AddressPayload
import kotlinx.serialization.Serializable

@Serializable
data class GetProvinceListResponse(
    override val data: List<
            @Serializable(
                with = AddressPayload.Companion.ProvinceSerializer::class
            ) String>,
) : BaseResponse<List<String>>
