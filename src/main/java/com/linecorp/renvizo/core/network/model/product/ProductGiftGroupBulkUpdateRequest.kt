/*
 * Serializable request body holding two id lists, product ids and gift group ids, written under
 * the snake_case keys product_ids and gift_group_ids.
 */
package com.linecorp.renvizo.core.network.model.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductGiftGroupBulkUpdateRequest(
    @SerialName("product_ids")
    val productIds: List<Long>,
    @SerialName("gift_group_ids")
    val giftGroupIds: List<Long>
)
