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

    /** The same steps under the names that the repository calls them by. */
    suspend fun saveAnnouncements(channelId: String, announcementList: List<ChannelInfo>) = setAnnouncementList(channelId, announcementList)

    suspend fun markSeen(channelId: String, timestamp: Long) = setDismissTimestamp(channelId, timestamp)

    suspend fun saveDismissed(id: String, channelId: String) = removeAnnouncement(id, channelId)
}

/** The DataStore-backed store under the name that the Koin module builds it by. */
typealias AnnouncementPreferenceStore = AnnouncementsDataStore
