/*
 * Builds the promotion cache's DataStore keys: one String entry per channel and promotion id, and
 * one Int entry per channel. The channel part comes from ChannelId's string form. The String
 * overloads wrap the id in ChannelId first, so both call forms give the same key for the same id.
 */
package app.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.linecorp.renvizo.core.model.account.ChannelId

internal object PromotionCacheKeys {
    fun promotionCacheKey(channelId: ChannelId, promotionId: Long): Preferences.Key<String> {
        val key = "${channelId}_cache_promotion_$promotionId"
        return stringPreferencesKey(key)
    }

    fun promotionPaginationTotalCountKey(channelId: ChannelId): Preferences.Key<Int> {
        val key = "${channelId}_promotion_pagination_total_count"
        return intPreferencesKey(key)
    }

    /** The repository's call form: the channel as its id. */
    fun promotionCacheKey(channelId: String, promotionId: Long) = promotionCacheKey(ChannelId(channelId), promotionId)

    fun promotionPaginationTotalCountKey(channelId: String) = promotionPaginationTotalCountKey(ChannelId(channelId))
}
