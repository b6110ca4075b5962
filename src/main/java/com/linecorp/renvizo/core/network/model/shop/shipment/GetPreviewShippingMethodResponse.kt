/*
 * Serializable response whose data, exposed through BaseResponse, is a list of
 * GetApplicableShippingMethodResponse.Data entries.
 */
package com.linecorp.renvizo.core.network.model.shop.shipment

import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class GetPreviewShippingMethodResponse(
    override val data: List<GetApplicableShippingMethodResponse.Data>,
) : BaseResponse<List<GetApplicableShippingMethodResponse.Data>>
