/*
 * Serializable body for one product's preorder update, using the same option, shipping_date and
 * shipping_period wire names as the bulk request but carrying no product ids.
 */
package com.linecorp.renvizo.core.network.model.product

import app.serialization.NullableISOZonedDateTimeSerializer
import com.linecorp.renvizo.core.model.data.product.PreorderOption
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import datetime.Moment

@Serializable
data class ProductPreorderUpdateRequest(
    @SerialName("option")
    val option: PreorderOption = PreorderOption.NoPreorder,

    @Serializable(with = NullableISOZonedDateTimeSerializer::class)
    @SerialName("shipping_date")
    val timeDue: Moment?,

    @SerialName("shipping_period")
    val period: Int?,
)
