/*
 * Loads a channel's announcements through oneShotNetworkBoundResource and keeps them, along with
 * per-channel seen and dismiss records, in AnnouncementStore. The fetch reads the store's first
 * emitted state and checks that channel's dismiss timestamp against the delay to decide whether to
 * call AnnouncementApi. Fetched results are written back keyed by channelId, and failures are
 * logged. Dismissing records the announcement in the store first, then notifies the server.
 */
package announcement.data

import announcement.AnnouncementStore
import announcement.domain.AnnouncementRepository
import announcement.model.AnnouncementState
import announcement.remote.AnnouncementApi
import app.datetime.DateTime
import app.common.Logger
import app.di8.Result
import app.network.oneShotNetworkBoundResource
import app.time.isOlderThan
import com.linecorp.renvizo.announcement.data.remote.response.toAnnouncement
import kotlinx.coroutines.flow.first

internal class AnnouncementRepositoryImpl(
    private val announcementService: AnnouncementApi,
    private val announcementPreference: AnnouncementStore,
) : AnnouncementRepository {

    /**
     * announcementDelay is passed to isOlderThan as delayDays, so it counts days. The returned
     * Result is whatever oneShotNetworkBoundResource produces from the five lambdas below.
     */
    override suspend fun fetchAnnouncements(channelId: String, announcementDelay: Long): Result<AnnouncementState> =
        oneShotNetworkBoundResource(
            readFromLocal = { announcementPreference.data().first() },
            makeNetworkCall = { announcementService.getAnnouncements(channelId) },
            persistenceResultsToLocal = { models, state ->
                if (models.announcements.isNotEmpty()) {
                    // Each response item is mapped with toAnnouncement(channelId), so the stored
                    // announcements stay tied to the channel they were fetched for.
                    announcementPreference.saveAnnouncements(
                        channelId,
                        models.announcements.map { it.toAnnouncement(channelId) }
                    )
                } else {
                    // An empty response removes the channel's stored announcements and records the
                    // current time for the channel.
                    announcementPreference.saveAnnouncements(channelId, emptyList())
                    announcementPreference.markSeen(channelId, DateTime.now().toEpochMilli())
                }
            },
            onError = {
                Logger.error(it, "There is an error when fetch announcements data.")
            },
            isReadyToFetch = { state ->
                // Fetch when no dismiss timestamp is stored for the channel or it is older than the delay
                val isOlderThan = state.dismissTimestampList.find { it.channelId == channelId }
                    ?.timestamp?.let { DateTime.ofEpochMilli(it) }?.isOlderThan(delayDays = announcementDelay)
                isOlderThan == null || isOlderThan
            }
        )

    override suspend fun markSeen(channelId: String, timestamp: Long) {
        announcementPreference.markSeen(channelId, timestamp)
    }

    override suspend fun dismissAnnouncement(channelId: String, announcementId: String) {
        // The local dismissal is saved before the server call, so it stays recorded even if
        // doNotShowAgain throws.
        announcementPreference.saveDismissed(announcementId, channelId)
        announcementService.doNotShowAgain(channelId, announcementId)
    }
}
