/*
 * Implements AnnouncementStore on a DataStore that holds one AnnouncementState. The state keeps a
 * single flat announcement list, with each entry tagged by channel id, plus a list of per-channel
 * dismiss timestamps. Every write goes through updateData, which applies its transform to the
 * latest stored state, so calls do not overwrite each other's changes. setDismissTimestamp keeps
 * one entry per channel by updating an existing entry before it adds a new one.
 */
package announcement

import androidx.datastore.core.DataStore
import announcement.model.AnnouncementState
import announcement.model.ChannelInfo
import announcement.model.DismissTimestamp
import kotlinx.coroutines.flow.Flow
import logging.Logger

class AnnouncementsDataStore(
    private val dataStore: DataStore<AnnouncementState>
) : AnnouncementStore {

    override fun data(): Flow<AnnouncementState> {
        return dataStore.data
    }

    override suspend fun setAnnouncementList(channelId: String, announcementList: List<ChannelInfo>) {
        dataStore.updateData { state ->
            // Replace this channel's stored announcements with the given list
            val newList = state.announcementList.filter { it.channelId != channelId } + announcementList
            Logger.log("New list $newList")
            // The whole repeated field is rebuilt. For example, stored [a(c1), b(c2)] with channel
            // c1 and list [x] becomes [b, x]. An empty list simply drops c1's entries.
            state.toBuilder()
                .clearAnnouncement()
                .addAllAnnouncement(newList)
                .build()
        }
    }

    override suspend fun removeAnnouncement(id: String, channelId: String) {
        dataStore.updateData { state ->
            val index = state.announcementList.indexOfFirst { it.id == id && it.channelId == channelId }
            // Only the first entry that matches both id and channel is removed. With no match, the
            // state is returned as it is.
            if (index != -1) {
                state.toBuilder()
                    .removeAnnouncement(index)
                    .build()
            } else state
        }
    }

    override suspend fun setDismissTimestamp(channelId: String, timestamp: Long) {
        dataStore.updateData { state ->
            // Update the channel's existing entry, or add a new one if there is none
            val index = state.dismissTimestampList.indexOfFirst { it.channelId == channelId }
            if (index != -1) {
                // Copies the existing entry with the new timestamp and writes it back at the same
                // index.
                val dismissBuilder = state.dismissTimestampList[index].toBuilder().setTimestamp(timestamp).build()
                state.toBuilder()
                    .setDismissTimestamp(index, dismissBuilder)
                    .build()

            } else {
                val dismissTimeStamp = DismissTimestamp.newBuilder()
                    .setChannelId(channelId)
                    .setTimestamp(timestamp)
                    .build()
                state.toBuilder()
                    .addDismissTimestamp(dismissTimeStamp)
                    .build()
            }
        }
    }

    override suspend fun clear() {
        // The builder's clear() resets every field, which drops the announcements and dismiss
        // timestamps of all channels.
        dataStore.updateData { state ->
            state.toBuilder()
                .clear()
                .build()
        }
    }
}
