/*
 * Loads a chat thread's messages from ChatMessageApi into Room for a Paging source. Each load
 * fetches one page, keeps the first message's prevBucketId as the cursor for the next APPEND, and
 * writes the converted entities in one transaction. REFRESH restarts from a null cursor, PREPEND
 * never fetches, and IO or HTTP errors become MediatorResult.Error.
 */
package chat.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.InitializeAction
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.withTransaction
import app.chat2.ChatMessage
import chat.api.ChatMessageApi
import com.linecorp.renvizo.chat.data.remote.response.toEntity
import com.linecorp.renvizo.common.database.RenviZoDatabase
import retrofit2.HttpException
import java.io.IOException

@OptIn(ExperimentalPagingApi::class)
class ChatMessageRemoteMediator(
    private val channelId: String,
    private val threadId: String,
    private val userReadAt: Long,
    private val database: RenviZoDatabase,
    private val chatService: ChatMessageApi
) : RemoteMediator<Int, ChatMessage>() {

    private val dao = database.channelDao()

    /**
     * Always refreshes from the network when paging starts, even if Room already holds messages.
     */
    override suspend fun initialize(): InitializeAction {
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    /**
     * Cursor shared across load calls; APPEND reads it, and a null or blank value ends paging.
     */
    private var nextKey: String? = null

    override suspend fun load(loadType: LoadType, state: PagingState<Int, ChatMessage>): MediatorResult {

        try {
            val loadKey = when (loadType) {
                LoadType.REFRESH -> null
                LoadType.PREPEND -> return MediatorResult.Success(true)
                LoadType.APPEND -> {
                    when {
                        nextKey.isNullOrBlank() -> return MediatorResult.Success(true)
                        else -> nextKey
                    }
                }
            }

            val response = chatService.fetchMessage(
                channelId = channelId,
                threadId = threadId,
                nextKey = loadKey,
            )

            val messages = response.data

            // An empty page, or a first message without prevBucketId, ends paging before anything
            // is written, so that page's messages are not stored.
            val newNextKey = messages.firstOrNull()?.prevBucketId
            if (newNextKey == null) {
                return MediatorResult.Success(true)
            } else {
                nextKey = newNextKey
            }
            val messageEntities = messages.map { it.toEntity(threadId, userReadAt) }

            database.withTransaction {
                // Marking the thread read and inserting run in one transaction, so either both are
                // applied or neither is.
                if (loadType == LoadType.REFRESH) {
                    dao.markThreadRead(threadId)
                }
                dao.insertAll(messageEntities)
            }

            // At this point messages is non-empty and nextKey is non-null, so only a blank
            // prevBucketId ends paging after this insert.
            return MediatorResult.Success(
                endOfPaginationReached = messages.isEmpty() || nextKey.isNullOrBlank()
            )
        } catch (exception: IOException) {
            return MediatorResult.Error(exception)
        } catch (exception: HttpException) {
            return MediatorResult.Error(exception)
        }
    }

}
