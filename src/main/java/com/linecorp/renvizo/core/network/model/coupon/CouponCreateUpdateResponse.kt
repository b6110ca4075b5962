/*
 * Serializable response model whose only content is a success flag.
 */
package com.linecorp.renvizo.core.network.model.coupon

import kotlinx.serialization.Serializable

@Serializable
data class CouponCreateUpdateResponse(
    val success: Boolean,
)
