/*
 * Loads announcements for the current channel, using the stored refreshToken as the channel id. A
 * delay is read from Firebase Remote Config, falling back to the constructor value when the config
 * returns 0. That delay is passed to the repository fetch and also holds back results while the
 * channel's last dismissal is more recent than it. Returns an empty list when the fetch yields no
 * data, the dismissal is too recent, or no entry matches the channel; otherwise maps the channel's
 * entries to domain models.
 */
package app.announcement.usecase

import announcement.AnnouncementMappers
import announcement.domain.AnnouncementRepository
import announcement.model.AnnouncementState
import announcement.model.ChannelInfo
import announcement.model.DismissTimestamp
import app.log.Logger
import app.log.crashlytics.CrashlyticsLogger
import app.repository.ChannelPreferences
import app.result.dataOrNull
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.linecorp.renvizo.announcement.domain.model.AnnouncementDomainModel
import datetime.DateTime
import kotlinx.coroutines.CoroutineDispatcher
import timeformat.isOlderThan
import usecase.UseCase
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class GetAnnouncementsUseCase(
    private val announcementRepository: AnnouncementRepository,
    private val userRepository: ChannelPreferences,
    private val fallbackAnnouncementDelayMs: Long,
    dispatcher: CoroutineDispatcher,
) : UseCase<Unit, List<AnnouncementDomainModel>>(dispatcher) {
    private fun fetchAnnouncementDelay(fallbackAnnouncementDelayMs: Long): Duration {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Firebase returns 0 for a missing key, which the check below treats as no remote value.
        val remoteAnnouncementDelay = firebaseRemoteConfig.getLong("announcement_delay")

        Logger.log("Announcement delay from remote config: $remoteAnnouncementDelay")

        // Because 0 means absent, a remote value of 0 cannot remove the delay; the fallback is
        // used instead and reported to Crashlytics along with an exception.
        return if (remoteAnnouncementDelay != 0L) {
            remoteAnnouncementDelay.toDuration(DurationUnit.MILLISECONDS)
        } else {
            CrashlyticsLogger.log(
                tag = GetAnnouncementsUseCase::class.java.simpleName,
                msg = "Cannot get announcement delay from remote config, then use fallback: $fallbackAnnouncementDelayMs",
                exception = IllegalStateException("Cannot get announcement delay from remote config.")
            )
            fallbackAnnouncementDelayMs.toDuration(DurationUnit.MILLISECONDS)
        }
    }

    override suspend fun doExecute(parameters: Unit): List<AnnouncementDomainModel> {
        // The delay is resolved, and any fallback logged, before the token is checked.
        val delay: Duration = fetchAnnouncementDelay(fallbackAnnouncementDelayMs)
        val channelId: String = userRepository.refreshToken
            ?: throw IllegalStateException("ChannelId must not be null.")

        // A failed fetch result becomes null through dataOrNull and ends in an empty list.
        val announcementState: AnnouncementState? =
            announcementRepository.fetchAnnouncements(channelId, delay).dataOrNull()

        if (announcementState == null) {
            return emptyList()
        }

        // Only the first dismissal entry for this channel counts.
        val dismissInfo: DismissTimestamp? =
            announcementState.dismissTimestampList.find { it.channelId == channelId }

        // Nothing is shown until the last dismissal of this channel is older than the delay.
        dismissInfo?.timestamp?.let { timestamp ->
            val dismissedAt = DateTime.ofEpochMilli(timestamp)
            // Example: with a delay of 24 hours and a dismissal 3 hours ago, the dismissal is not
            // older than the delay, so the list is empty.
            if (!isOlderThan(dismissedAt, delay)) {
                return emptyList()
            }
        }

        val list: List<ChannelInfo> = announcementState.announcementList
        if (list.isEmpty()) return emptyList()

        // Entries for other channels are dropped, so the result can be empty even when the list is
        // not.
        return list.filter { it.channelId == channelId }
            .map(AnnouncementMappers::toDomainModel)
    }

    companion object
}
