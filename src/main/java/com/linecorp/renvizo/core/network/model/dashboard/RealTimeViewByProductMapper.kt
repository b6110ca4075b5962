/*
 * Converts a real-time view-by-product response entry into a domain product entry, copying name,
 * active flag and page-view total.
 */
package com.linecorp.renvizo.core.network.model.dashboard

import dashboard.metrics.RealTimeViewByProductListing
import kotlin.random.Random

fun RealTimeViewByProductResponse.ProductEntry.toRealTimeViewByProduct(): RealTimeViewByProductListing.ProductEntry {
    // Entries without an id get a random negative one
    val productId = id.takeIf { it != 0L } ?: (0 until Long.MAX_VALUE).random(Random).unaryMinus()
    // Only an id of exactly zero counts as missing, and any other id, including a negative one,
    // passes through.
    return RealTimeViewByProductListing.ProductEntry(
        id = productId,
        name = name,
        isActive = isActive,
        totalPageView = totalPageView
    )
}
