/*
 * Copies one promotion listing response row field by field, including its variants, into the
 * PromotionProductListingItem that the promotion pickers display.
 */
package com.linecorp.renvizo.core.network.model.product

import product.variant.PromotionProductListingItem

/** A promotion listing row as the promotion product pickers show it. */
fun PromotionProductListingResponse.DataItem.toPromotionProduct() = PromotionProductListingItem(
    id = id,
    name = name,
    visibleAtStorefront = visibleAtStorefront,
    imageUrl = imageUrl,
    minPrice = minPrice,
    maxPrice = maxPrice,
    instantDiscount = instantDiscount,
    stockQuantity = stockQuantity,
    skuQuantity = skuQuantity,
    promotionId = promotionId,
    minWeight = minWeight,
    maxWeight = maxWeight,
    variants = variants.map {
        // Each variant keeps only its id, both option values, price, discount and image, passed
        // positionally in Variant2's order.
        PromotionProductListingItem.Variant2(it.id, it.optionValue1, it.optionValue2, it.price, it.instantDiscount, it.imageUrl)
    },
)
