/*
 * Serializable request body whose shipping method IDs are sent under the JSON key
 * shipment_channel_ids.
 */
package com.linecorp.renvizo.core.network.model.shop.shipment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetPreviewShippingMethodRequest(
    @SerialName("shipment_channel_ids") val shippingMethodIds: List<Long>,
)
