/*
 * Converts one product listing response item into a ProductListingItemEntity. The entity is
 * stamped with the channel id and listing type supplied by the caller. Every other field is copied
 * by name.
 */
package com.linecorp.renvizo.core.data.model

import com.linecorp.renvizo.core.database.model.ProductListingItemEntity
import com.linecorp.renvizo.core.network.model.product.ProductListingResponse
import product.listing2.ListingType

/**
 * Collections are rebuilt as entity Collection values that keep each id and name, in the same
 * order. An empty list stays empty.
 */
fun ProductListingResponse.DataItem.asEntity(
    channelId: String,
    listingType: ListingType
) = ProductListingItemEntity(
    id = id,
    channelId = channelId,
    listingType = listingType,
    name = name,
    code = code,
    description = description,
    status = status,
    visibleAtStorefront = visibleAtStorefront,
    brand = brand,
    imageUrl = imageUrl,
    categoryName = categoryName,
    giftOption = giftOption,
    preorderOption = preorderOption,
    minPrice = minPrice,
    maxPrice = maxPrice,
    instantDiscount = instantDiscount,
    discountedPrice = discountedPrice,
    minDiscountedPrice = minDiscountedPrice,
    maxDiscountedPrice = maxDiscountedPrice,
    stock = stock,
    minWeight = minWeight,
    maxWeight = maxWeight,
    timeCreated = timeCreated,
    timeUpdated = timeUpdated,
    collections = collections.map {
        ProductListingItemEntity.Collection(it.id, it.name)
    }
)
