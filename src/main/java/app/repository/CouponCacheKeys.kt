/*
 * Builds per-channel DataStore preference keys for coupon caching: a string key for one cached
 * coupon and an int key for a pagination total count per listing type.
 */
package app.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.linecorp.renvizo.core.model.account.ChannelId
import coupon2.CouponKind

object CouponCacheKeys {

    /**
     * The key name embeds channelId's string form and the coupon id, so each channel and coupon
     * gets its own entry.
     */
    fun couponCacheKey(
        channelId: ChannelId,
        couponId: String,
    ): Preferences.Key<String> {

        return stringPreferencesKey(
            name = "${channelId}_cache_coupon_$couponId",
        )
    }

    /**
     * Note the double underscore before listingType; a reader or writer of this count must build
     * the key here to get the same name.
     */
    internal fun paginationTotalCountKey(
        channelId: ChannelId,
        listingType: CouponKind,
    ): Preferences.Key<Int> {

        return intPreferencesKey(
            name = "${channelId}_coupon_pagination_total_count__$listingType",
        )
    }
}
