/*
 * Serializable inventory update payload with snake_case keys; because of @EncodeDefault, cost is
 * always written, even at its default of 0.
 */
package com.linecorp.renvizo.core.model.data.inventory

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class InventoryUpdateRequest(
    @EncodeDefault
    val cost: Long = 0,
    @SerialName("input_amount")
    val inputAmount: Long?,
    @SerialName("latest_transaction_id")
    val latestTransactionId: Long?,
)
