package announcement.domain

import announcement.model.AnnouncementState
import app.di8.Result

/**
 * Per-channel announcement source; every call is keyed by channelId.
 */
interface AnnouncementRepository {
    suspend fun fetchAnnouncements(channelId: String, announcementDelay: Long): Result<AnnouncementState>

    /** The same, with the delay as a duration: the repository counts it in whole days. */
    suspend fun fetchAnnouncements(channelId: String, announcementDelay: kotlin.time.Duration): Result<AnnouncementState> =
        fetchAnnouncements(channelId, announcementDelay.inWholeDays)
    suspend fun markSeen(channelId: String, timestamp: Long)
    suspend fun dismissAnnouncement(channelId: String, announcementId: String)
}
