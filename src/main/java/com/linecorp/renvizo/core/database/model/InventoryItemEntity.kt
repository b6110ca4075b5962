package com.linecorp.renvizo.core.database.model

import datetime.DateTime
import app.inventory2.InventoryItem
import app.inventory2.ListingMode
import org.joda.money.Money

data class InventoryItemEntity(
    val generatedId: Int = 0,
    val id: Long,
    val channelId: String,
    val listingType: ListingMode,
    val sku: String?,
    val productVariantId: Long? = null,
    val productId: Long,
    val productName: String,
    val imageUrl: String,
    val readyToShip: Long,
    val reserved: Long,
    val onHand: Long,
    val averageCost: Money,
    val variant1: InventoryItem.Variant2? = null,
    val variant2: InventoryItem.Variant2? = null,
    val price: Money,
    val instantDiscount: Money? = null,
    val discountedPrice: Money? = null,
    val latestTransactionId: Long? = null,
    val timeFetched : DateTime,
) {
    /**
     * Arguments are passed by position, so their order must match the InventoryItem constructor;
     * generatedId, channelId and listingType are not passed, so the domain model does not carry
     * them.
     */
    fun toDomainModel() = InventoryItem(
        id,
        sku,
        productVariantId,
        productId,
        productName,
        imageUrl,
        readyToShip,
        reserved,
        onHand,
        averageCost,
        variant1,
        variant2,
        price,
        instantDiscount,
        discountedPrice,
        latestTransactionId,
        timeFetched
    )
}
