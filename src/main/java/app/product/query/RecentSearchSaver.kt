/*
 * Writes a channel's list of recent search terms to product preferences. The call suspends until
 * setRecentSearches returns.
 */
package app.product.query

import preference.ProductPreference

class RecentSearchSaver(
    private val productPreference: ProductPreference,
) {
    suspend fun saveRecentSearches(channelId: String, recentSearch: List<String>) {
        productPreference.setRecentSearches(channelId, recentSearch)
    }
}
