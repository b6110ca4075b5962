/*
 * Describes storage for QuickReplyEntity items grouped by channel, with a live Flow for reads and
 * suspend calls for writes, counts and deletes.
 */
package chat.message

import app.quickreply.QuickReplyEntity
import kotlinx.coroutines.flow.Flow

interface MessageStore {
    /**
     * Returns a Flow, so collectors keep receiving updated lists after saves or deletes.
     */
    fun getMessages(channelId: String): Flow<List<QuickReplyEntity>>
    suspend fun saveMessages(messages: List<QuickReplyEntity>)
    suspend fun clearAll()
    /**
     * Takes both channel and id, so the count is scoped to one channel.
     */
    suspend fun getMessageCount(channelId: String, id: Int): Int
    suspend fun deleteMessages(ids: List<Int>)
    suspend fun getMessageIds(channelId: String): List<Int>
    suspend fun deleteQuickReply(channelId: String, id: Int)
}
