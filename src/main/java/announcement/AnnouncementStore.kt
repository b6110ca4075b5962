package announcement

import announcement.model.ChannelInfo
import announcement.model.AnnouncementState
import kotlinx.coroutines.flow.Flow

/**
 * Announcements and per-channel dismiss times, read as a stream from data().
 */
interface AnnouncementStore {

    fun data(): Flow<AnnouncementState>

    suspend fun setAnnouncementList(channelId: String, announcementList: List<ChannelInfo>)

    suspend fun clear()

    suspend fun removeAnnouncement(id: String, channelId: String)

    suspend fun setDismissTimestamp(channelId: String, timestamp: Long)
}
