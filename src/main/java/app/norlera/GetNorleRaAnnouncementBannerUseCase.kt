/*
 * Picks which fee announcement banner, if any, a channel should see, and re-evaluates it on every
 * emission of the global preferences store. The live commerce banner takes priority. The
 * commission banner is considered only when the live commerce toggle is off and no live commerce
 * timestamp is stored.
 */
package app.norlera

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import app.persistence.GlobalPersistentDataStore
import app.persistence.readDuration
import app.repository.ChannelPreferences
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.unleash.model.ToggleableFeature
import fee.FeeType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import shopstatus.GetMyPaymentShopStatusUseCase
import toggle.unleash.FeatureToggleSource

internal class GetNorleRaAnnouncementBannerUseCase(
    private val userRepository: ChannelPreferences,
    private val getMyPaymentShopStatusUseCase: GetMyPaymentShopStatusUseCase,
    private val featureToggleDataSource: FeatureToggleSource,
    private val globalPersistentDataStore: GlobalPersistentDataStore
) {

    /**
     * True only when the toggle is on, no timestamp is stored (a stored -1 counts as none) and the
     * shop status call succeeds with isActive true; a failed call gives false.
     */
    private suspend fun shouldDisplayCommissionFeeBanner(preferences: Preferences, channelId: String): Boolean {
        val commissionFeeAlreadyDisplayedAt = preferences.readDuration(commissionFeeKey(channelId))
        return if (featureToggleDataSource.isEnabled(ToggleableFeature.NorleRaCommissionFeeAnnouncement, false) &&
            commissionFeeAlreadyDisplayedAt == null
        ) {
            val isActive = getMyPaymentShopStatusUseCase.getShopStatus(ChannelId(channelId)).getOrNull()?.isActive == true
            isActive
        } else {
            false
        }
    }

    /**
     * Three-valued: false once a timestamp is stored, whatever the toggle; null when the toggle is
     * off, so the caller falls back to the commission banner; otherwise whether the shop is
     * active.
     */
    private suspend fun shouldDisplayLiveCommerceFeeBanner(preferences: Preferences, channelId: String): Boolean? {
        val liveCommerceFeeAlreadyDisplayedAt = preferences.readDuration(liveCommerceFeeKey(channelId))
        val enableLiveCommerceFeeBanner =
            featureToggleDataSource.isEnabled(ToggleableFeature.NorleRaLiveCommerceFeeAnnouncement, false)
        return when {
            liveCommerceFeeAlreadyDisplayedAt != null -> {
                false
            }

            enableLiveCommerceFeeBanner.not() -> {
                null
            }

            else -> {
                val isActive =
                    getMyPaymentShopStatusUseCase.getShopStatus(ChannelId(channelId)).getOrNull()?.isActive == true
                isActive
            }
        }
    }

    /**
     * requireNotNull throws as soon as this is called with null, before any flow exists. Example:
     * live toggle on, no timestamp, shop inactive gives false, so the result is null and the
     * commission banner is never checked.
     */
    internal fun observeAnnouncementBanner(
        channelId: String?
    ): Flow<FeeType?> = requireNotNull(channelId).let { checkedChannelId ->
        globalPersistentDataStore.data.map { preferences ->
            val liveCommerceShouldDisplay = shouldDisplayLiveCommerceFeeBanner(preferences, checkedChannelId)
            when {
                liveCommerceShouldDisplay != null -> if (liveCommerceShouldDisplay) FeeType.LiveCommerceFee else null
                shouldDisplayCommissionFeeBanner(preferences, checkedChannelId) -> FeeType.CommissionFee
                else -> null
            }
        }
    }

    companion object {

        /**
         * Keys are prefixed per channel; any stored value other than -1 marks that banner as
         * already shown.
         */
        fun commissionFeeKey(channelId: String) =
            longPreferencesKey("${channelId}_line_shopping_commission_fee_banner")

        fun liveCommerceFeeKey(channelId: String) =
            longPreferencesKey("${channelId}_line_shopping_live_commerce_fee_banner")
    }
}
