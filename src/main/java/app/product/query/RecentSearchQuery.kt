/*
 * Exposes the recent search terms stored in product preferences for a channel.
 */
package app.product.query

import preference.ProductPreference

class RecentSearchQuery(
    private val productPreference: ProductPreference,
) {
    fun observeRecentSearches(channelId: String) = productPreference.getRecentSearches(channelId)
}
