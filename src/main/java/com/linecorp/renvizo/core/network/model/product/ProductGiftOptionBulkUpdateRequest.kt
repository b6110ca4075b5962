/*
 * Carries product IDs with one nullable gift option and optional gift group IDs, using snake_case
 * JSON keys.
 */
package com.linecorp.renvizo.core.network.model.product

import com.linecorp.renvizo.core.model.data.product.GiftOption
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * giftGroupIds defaults to null, so callers may omit it.
 */
@Serializable
data class ProductGiftOptionBulkUpdateRequest(
  @SerialName("product_ids")
  val productIds: List<Long>,

  @SerialName("gift_option")
  val giftOption: GiftOption?,

  @SerialName("gift_group_ids")
  val giftGroupIds: List<Long>? = null
)
