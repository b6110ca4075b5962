package chat.paging

import chat.api.ChatMessageApi
import com.linecorp.renvizo.common.database.RenviZoDatabase

/** The message DAO and the message fetch under the names that the mediator calls. */
internal fun RenviZoDatabase.channelDao() = getChannelDao()

/** No key asks for the newest bucket. */
internal suspend fun ChatMessageApi.fetchMessage(channelId: String, threadId: String, nextKey: String?) =
    fetchMessage(channelId, threadId, bucketId = nextKey.orEmpty())
