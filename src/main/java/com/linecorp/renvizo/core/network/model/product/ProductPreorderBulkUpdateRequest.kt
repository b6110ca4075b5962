/*
 * Serializable body for changing the preorder setting of several products at once, sent as
 * product_ids, option, shipping_date and shipping_period; the companion invoke lets callers build
 * it with longer argument names.
 */
package com.linecorp.renvizo.core.network.model.product

import app.serialization.NullableISOZonedDateTimeSerializer
import com.linecorp.renvizo.core.model.data.product.PreorderOption
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import datetime.Moment

/**
 * timeDue goes through the custom serializer as an ISO zoned date-time or null; period is a plain
 * nullable integer.
 */
@Serializable
data class ProductPreorderBulkUpdateRequest(
    @SerialName("product_ids")
    val productIds: List<Long>,

    @SerialName("option")
    val option: PreorderOption = PreorderOption.NoPreorder,

    @Serializable(with = NullableISOZonedDateTimeSerializer::class)
    @SerialName("shipping_date")
    val timeDue: Moment?,

    @SerialName("shipping_period")
    val period: Int?,
) {
    companion object {
        /** The request under the names that the product repository builds it with. */
        operator fun invoke(productIds: List<Long>, preorderOption: PreorderOption, scheduledAt: Moment?, estimatedPreorderDuration: Int?) =
            ProductPreorderBulkUpdateRequest(productIds = productIds, option = preorderOption, timeDue = scheduledAt, period = estimatedPreorderDuration)
    }
}
