/*
 * Stores, per channel, the current time under the key that
 * RICH_MENU_NOTICE_VISIBILITY_ON_COUPON_LISTING builds for that channel, taking the channel from
 * the argument or, when that is null, from ChannelPreferences.
 */
package app.evnera.coupon

import androidx.datastore.preferences.core.edit
import app.account.isNotBlank
import app.persistence.GlobalPersistentDataStore
import app.persistence.writeDuration
import app.repository.ChannelPreferences
import com.linecorp.renvizo.core.model.account.ChannelId
import org.threeten.bp.Instant

class MarkEvneRaNoticeVisibilityOnCouponListingUseCase(
    private val userRepository: ChannelPreferences,
    private val globalPersistentDataStore: GlobalPersistentDataStore,
) {

    suspend operator fun invoke(channelId: ChannelId?) {
        // A null argument falls back to the channel id stored in userRepository.
        val republicChannelId =
            channelId ?: userRepository.getChannelId()
        // require throws IllegalArgumentException here, so nothing is written for a blank id.
        require(republicChannelId.isNotBlank())
        val couponVisibilityDataKey = RICH_MENU_NOTICE_VISIBILITY_ON_COUPON_LISTING.keyFor(
            republicChannelId,
        )
        globalPersistentDataStore.edit { prefs ->
            prefs.writeDuration(
                couponVisibilityDataKey,
                Instant.now()
            )
        }
    }

    /** The coupon listing's call form: the channel as its id. */
    suspend fun markNoticeVisibility(channelId: String) = invoke(ChannelId(channelId))
}
