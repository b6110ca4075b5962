/*
 * Builds DataStore preference keys scoped to each channel by prefixing the channel id, so each
 * channel keeps its own cached shop info string and seller badge flag.
 */
package app.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.linecorp.renvizo.core.model.account.ChannelId

internal object ShopCacheKeys {

    fun shopInfoKey(channelId: String): Preferences.Key<String> {
        return stringPreferencesKey("${channelId}_cache_shop_info")
    }

    fun sellerBadgeKey(channelId: String): Preferences.Key<Boolean> {
        return booleanPreferencesKey("${channelId}_cache_shop_seller_badge")
    }

}
