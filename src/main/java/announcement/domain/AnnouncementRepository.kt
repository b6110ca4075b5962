package announcement.domain

import announcement.model.AnnouncementState
import app.di8.Result2

/**
 * Per-channel announcement source; every call is keyed by channelId.
 */
interface AnnouncementRepository {
    suspend fun fetchAnnouncements(channelId: String, announcementDelay: Long): Result2<AnnouncementState>
    suspend fun markSeen(channelId: String, timestamp: Long)
    suspend fun dismissAnnouncement(channelId: String, announcementId: String)
}
