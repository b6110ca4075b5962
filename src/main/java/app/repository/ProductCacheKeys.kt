/*
 * Builds the Preferences DataStore keys for the product cache: a string key per channel and
 * product, one categories key shared by all channels, and an int key per channel for the
 * pagination total count.
 */
package app.repository

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.linecorp.renvizo.core.model.account.ChannelId

internal object ProductCacheKeys {
    fun productKey(channelId: ChannelId, productId: Long) =
        stringPreferencesKey("${channelId}_cache_product_$productId")

    fun productKey(channelId: String, productId: Long) = productKey(ChannelId(channelId), productId)

    fun productCategoriesKey() =
        stringPreferencesKey("product_cache_product_categories")

    fun productPaginationTotalCountKey(channelId: ChannelId) =
        intPreferencesKey("${channelId}_product_pagination_total_count")
}
