package com.linecorp.renvizo.core.network.model.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sent as is_display. One flag is sent for all productIds.
 */
@Serializable
data class ProductDisplayStatusUpdateRequest(
    @SerialName("product_ids")
    val productIds: List<Long>,
    @SerialName("is_display")
    val visibleAtStorefront: Boolean
) {
    companion object {
        /** The request under the names that the product repository builds it with. */
        operator fun invoke(productIds: List<Long>, activate: Boolean) =
            ProductDisplayStatusUpdateRequest(productIds = productIds, visibleAtStorefront = activate)
    }
}
