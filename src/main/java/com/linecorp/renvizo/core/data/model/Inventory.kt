/*
 * Turns inventory records from two sources into InventoryItemEntity rows. One source is the
 * InventoryItem message and the other is the network listing Data. Each row is tagged with the
 * channel id and listing mode the caller passes in. Most fields are copied one to one.
 */
package com.linecorp.renvizo.core.data.model

import com.linecorp.renvizo.core.database.model.InventoryItemEntity
import com.linecorp.renvizo.core.network.model.inventory.InventoryListingResponse
import app.inventory2.InventoryItem
import app.inventory2.ListingMode

/**
 * The channel and listing mode come from the caller, not the item. The item's own variants are
 * passed through unchanged.
 */
fun InventoryItem.asEntity(channelId: String, listingType: ListingMode) = InventoryItemEntity(
    id = this.itemId,
    channelId = channelId,
    listingType = listingType,
    sku = this.sku,
    productVariantId = this.productVariantId,
    productId = this.productId,
    productName = this.productName,
    imageUrl = this.imageUrl,
    readyToShip = this.readyToShip,
    reserved = this.reserved,
    onHand = this.onHand,
    averageCost = this.averageCost,
    variant1 = this.variant1,
    variant2 = this.variant2,
    price = this.price,
    timeFetched = this.timeFetched
)

/**
 * The id comes from Data.id. Variants are built from separate option name and value fields.
 */
fun InventoryListingResponse.Data.asEntity(channelId: String, listingType: ListingMode) =
    InventoryItemEntity(
        id = this.id,
        channelId = channelId,
        listingType = listingType,
        sku = this.sku,
        productVariantId = this.productVariantId,
        productId = this.productId,
        productName = this.productName,
        imageUrl = this.imageUrl,
        readyToShip = this.readyToShip,
        reserved = this.reserved,
        onHand = this.onHand,
        averageCost = this.averageCost,
        variant1 = this.variantOptionName1?.let {
            // A variant exists only when its option name is non-null, and a missing value becomes
            // "". For example, name "Color" with a null value gives Variant2("Color", ""). A null
            // name drops the variant even if a value is present.
            InventoryItem.Variant2(it, this.variantOptionValue1 ?: "")
        },
        variant2 = this.variantOptionName2?.let {
            // The second slot follows the same rule and also uses the Variant2 type.
            InventoryItem.Variant2(it, this.variantOptionValue2 ?: "")
        },
        price = this.price,
        timeFetched = this.timeFetched
    )
