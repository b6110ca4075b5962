/*
 * Defines the request body for a promotion as a named time window listing products, each with
 * per-variant quotas and discounted prices. Both timestamps go through ISOZonedDateTimeSerializer,
 * the price through MoneyThaiBahtStringSerializer, and @SerialName gives the snake_case keys.
 */
package com.linecorp.renvizo.core.network.model.promotion

import datetime.Moment
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.money.Money
import app.serialization.ISOZonedDateTimeSerializer
import app.serialization.MoneyThaiBahtStringSerializer

@Serializable
data class PromotionRequestData(
    val name: String,
    @Serializable(ISOZonedDateTimeSerializer::class)
    @SerialName("started_at")
    val timeStarted: Moment,
    @Serializable(ISOZonedDateTimeSerializer::class)
    @SerialName("ended_at")
    val timeEnded: Moment,
    @SerialName("promotion_products")
    val products: List<Product>
) {
    /**
     * The id is sent as product_id, and each entry in variants points to a product snapshot.
     */
    @Serializable
    data class Product(
        @SerialName("product_id")
        val id: Long,
        val variants: List<ProductVariant>
    )

    /**
     * The limit may be null and is serialized as null, but quota is always a number.
     */
    @Serializable
    data class ProductVariant(
        @SerialName("product_snapshot_id")
        val productSnapshotId: Long,
        val limit: Int?,
        val quota : Int,
        @Serializable(MoneyThaiBahtStringSerializer::class)
        @SerialName("discounted_price")
        val discountedPrice: Money
    )
}
