/*
 * Builds the serializable promotion request from the form, copying the name and time window and
 * mapping each product and variant in order.
 */
package com.linecorp.renvizo.core.network.model.promotion

import promotion.PromotionUpdateForm

/**
 * A variant's id becomes productSnapshotId, and a null quota is sent as 0 while limit stays null.
 * A null discountedPrice throws NullPointerException, so every variant needs a price first.
 */
fun PromotionUpdateForm.toPromotionRequestData(): PromotionRequestData {
    return PromotionRequestData(
        name = name,
        timeStarted = timeStarted,
        timeEnded = timeEnded,
        products = products.map { product ->
            PromotionRequestData.Product(
                id = product.id,
                variants = product.variants.map { productVariant ->
                    PromotionRequestData.ProductVariant(
                        productSnapshotId = productVariant.id,
                        limit = productVariant.limit,
                        quota = productVariant.quota ?: 0,
                        discountedPrice = productVariant.discountedPrice!!
                    )
                }
            )
        }
    )
}
