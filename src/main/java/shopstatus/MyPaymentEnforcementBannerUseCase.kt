/*
 * Builds a flow of the enforcement banner phase for one channel from three polled sources: the
 * stored announcement instant, the shop's registration status and the remote policy period.
 * combine waits until every source has emitted once, so nothing comes out before the first
 * successful status call. An inactive shop yields Announcement during an announcement period whose
 * stored date is absent or earlier than today. It yields Enforcement during the Enforcement
 * period, and null otherwise, with repeated values suppressed.
 */
package shopstatus

import account.isNotBlank
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.model.account.ChannelId
import common.intervalFlowOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import mypayment2.PolicyPeriod
import mypayment2.PolicyPhase
import mypayment2.ShopRegistrationStatus
import app.persistence.GlobalPersistentDataStore
import persistence.readDuration
import policy.getMyPaymentPolicyPeriod
import app.repository.ChannelPreferences
import toggle.unleash.FeatureToggleSource
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class MyPaymentEnforcementBannerUseCase(
    private val userRepository: ChannelPreferences,
    private val getMyPaymentShopStatusUseCase: GetMyPaymentShopStatusUseCase,
    private val featureToggleDataSource: FeatureToggleSource,
    private val globalPersistentDataStore: GlobalPersistentDataStore,
) {
    suspend fun getBannerVisibility(channelId: ChannelId?): Flow<PolicyPhase?> {
        // A null argument falls back to the channel id held in ChannelPreferences, and require
        // then throws IllegalArgumentException if that id is blank.
        val mid = channelId ?: userRepository.getChannelId()

        require(mid.isNotBlank())

        // Flow of local preference date
        val preferenceDateFlow: Flow<Instant?> =
            intervalFlowOf(500.milliseconds).flatMapLatest {
                // flatMapLatest drops the previous datastore collection on each tick, so the read
                // restarts every 500 ms under the same per-channel key.
                globalPersistentDataStore.data.map { it.readDuration(getPreferenceKey(mid.value)) }
            }

        // Flow of shop information (periodic polling, update every 30 seconds to check shop status)
        val shopStatusFlow: Flow<Result<ShopRegistrationStatus>> =
            intervalFlowOf(30.seconds)
                .mapLatest {
                    // mapLatest cancels a status request still in flight when the next 30-second
                    // tick arrives.
                    val response = getMyPaymentShopStatusUseCase.getShopStatus(mid)
                    response
                }
                .filter { it is Result.Success }

        // Flow of remote policy period, updated every 15 seconds
        val remotePolicyPeriodFlow: Flow<PolicyPeriod> =
            intervalFlowOf(15.seconds)
                .mapLatest { featureToggleDataSource.getMyPaymentPolicyPeriod() }

        // Failed results were already filtered out, so the last successful status is kept; a null
        // value or null isActive counts as inactive.
        val isShopInactive =
            shopStatusFlow.map { shopInfo ->
                !(shopInfo.getOrNull()?.isActive ?: false)
            }

        val announcementPeriods =
            setOf(
                PolicyPeriod.PreliminaryAnnouncement,
                PolicyPeriod.Announcement,
            )

        val enforcementPolicyVisibility =
            combine(
                isShopInactive,
                preferenceDateFlow,
                remotePolicyPeriodFlow,
            ) { isInactive, date, period ->
                val isWithinEnforcementPeriod = date.isWithinPeriod()

                val isPreliminaryPeriod =
                    period in announcementPeriods &&
                        isWithinEnforcementPeriod

                // Announcement is tested first; Enforcement is not in announcementPeriods, so the
                // two branches never overlap.
                if (isInactive && isPreliminaryPeriod) {
                    return@combine PolicyPhase.Announcement
                } else if (isInactive && period == PolicyPeriod.Enforcement) {
                    return@combine PolicyPhase.Enforcement
                }
                null
            }

        return enforcementPolicyVisibility.distinctUntilChanged()
    }

    // A missing stored date counts as within the period; otherwise today's date is compared with the stored one
    private fun Instant?.isWithinPeriod(): Boolean {
        if (this == null) {
            return true
        }
        val today = LocalDate.now()
        val givenDate = atZone(ZoneId.systemDefault()).toLocalDate()
        // Only a date strictly before today passes: with today 10 June, a stored 9 June gives
        // true, while 10 June or later gives false.
        return today.isAfter(givenDate)
    }

    companion object {
        /**
         * Channel id "abc" maps to the long key "abc_mypayment_enforcement_announcement_banner".
         */
        fun getPreferenceKey(channelId: String): Preferences.Key<Long> =
            longPreferencesKey("${channelId}_mypayment_enforcement_announcement_banner")

        /** The same key for a channel id, as the banner asks for it. */
        fun getPreferenceKey(channelId: ChannelId): Preferences.Key<Long> = getPreferenceKey(channelId.value)
    }
}
