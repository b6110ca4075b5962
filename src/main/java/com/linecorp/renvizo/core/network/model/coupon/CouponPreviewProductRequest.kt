/*
 * Serializable request model listing product IDs, encoded under the field name product_ids.
 */
package com.linecorp.renvizo.core.network.model.coupon

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CouponPreviewProductRequest(
    @SerialName("product_ids") val productIds: List<Long>,
)
