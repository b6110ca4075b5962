/*
 * Turns one product listing response item into a ProductListingItem and attaches a storefront web
 * link built from the given base Uri and shop search id.
 */
package com.linecorp.renvizo.core.network.model.product

import android.net.Uri
import com.linecorp.renvizo.core.model.data.product.ProductListingItem

/**
 * Listing fields are copied one-to-one. Only collections and the storefront link are rebuilt. The
 * link is norleRaUrl with three path segments appended: shopSearchId, "product" and
 * this item's id.
 */
fun ProductListingResponse.DataItem.toProduct(
    norleRaUrl: Uri,
    shopSearchId: String,
): ProductListingItem {
    // With shopSearchId "abc" and id 42, the link ends in "/abc/product/42"; appendPath
    // percent-encodes each segment, so a "/" inside shopSearchId does not add another path level.
    return ProductListingItem(
        id = id,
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
            // Each collection keeps only its id and name, in the response's order; an empty list
            // maps to an empty list.
            ProductListingItem.Collection(
                id = it.id,
                name = it.name,
            )
        },
        webUrl = norleRaUrl
            .buildUpon()
            .appendPath(shopSearchId)
            .appendPath("product")
            .appendPath("${id}")
            .build()
            .toString(),
    )
}
