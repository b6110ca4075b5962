/*
 * Reads a channel's stored product count from product preferences.
 */
package app.product.query

import preference.ProductPreference

class ProductCountQuery(
    private val productPreference: ProductPreference,
) {
    fun countProducts(channelId: String) = productPreference.getProductCount(channelId)
}
