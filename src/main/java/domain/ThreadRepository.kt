/*
 * Declares the chat thread operations: read marks, unread counts, tags, spam flags and paging by
 * SpamMode. It adds default members under the names that callers use. Most of them forward their
 * arguments unchanged. A few adapt them: the two-argument getThread throws on a missing thread,
 * the unread total turns null into 0, the spam setters require a channel, and removeTags reads a
 * thread before writing its tags.
 */
package domain

import androidx.paging.PagingData
import app.chat.thread.ThreadSummary
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.thread.data.remote.response.MarkThreadAsReadResponse
import com.linecorp.renvizo.thread.domain.model.UpsertLocalThreadDomainModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import spam.detection.SpamMode

/**
 * The chat threads: the server's thread list and spam marks, kept in the local threads table
 * (ThreadRepositoryImpl). The members with bodies are the names that the use cases and view models
 * call them by.
 */
interface ThreadRepository {
    suspend fun markThreadAsRead(channelId: String, threadId: String): MarkThreadAsReadResponse
    suspend fun updateUnreadCount(threadId: String, unreadMessageCount: Int)
    suspend fun getThread(threadId: String): ThreadSummary?
    suspend fun upsertLocalThread(req: UpsertLocalThreadDomainModel)
    suspend fun updateLocalUserStatus(threadId: String, userStatus: String)
    fun observeThreads(): Flow<List<ThreadSummary?>>
    suspend fun getThreadOrNull(channelId: String, threadId: String): ThreadSummary?
    fun getActiveThreadId(): String?
    suspend fun updateChatThreadSpamFlagLocally(channelId: String, chatThreadId: String, markAsSpam: Boolean): Result<Unit>
    fun getThreadPagingData(channelId: String, category: SpamMode, pageSize: Int): Flow<PagingData<ThreadSummary>>
    suspend fun updateChatThreadSpamFlag(channelId: String, chatThreadId: String, markAsSpam: Boolean): Result<Unit>
    fun observeUnreadCount(channelId: String): Flow<Int?>
    suspend fun updateLocalReadAt(threadId: String, userReadAt: String)
    fun observeThreadsByChannel(channelId: String): Flow<List<ThreadSummary?>>
    suspend fun updateLocalTags(threadId: String, tags: List<String>)
    fun setActiveThreadId(threadId: String)
    fun getThreadFlow(channelId: String, threadId: String): Flow<Result<ThreadSummary?>>
    suspend fun updateLocalReadStatus(threadId: String)

    /**
     * Unlike the one-argument getThread, this overload is non-null. The !! throws
     * NullPointerException when getThreadOrNull finds nothing.
     */
    suspend fun getThread(channelId: String, threadId: String): ThreadSummary = getThreadOrNull(channelId, threadId)!!
    fun observeThread(channelId: String, threadId: String) = getThreadFlow(channelId, threadId)
    fun observeThreadsByCategory(channelId: String, category: SpamMode, pageSize: Int) =
        getThreadPagingData(channelId, category, pageSize)
    /**
     * Each null emission becomes 0, while non-null counts pass through unchanged. A channel whose
     * count is null therefore reads as 0 unread.
     */
    fun observeTotalUnreadChatMessageCount(channelId: String): Flow<Int> = observeUnreadCount(channelId).map { it ?: 0 }
    suspend fun upsertThread(req: UpsertLocalThreadDomainModel) = upsertLocalThread(req)
    suspend fun updateLocalUserReadAt(threadId: String, userReadAt: String) = updateLocalReadAt(threadId, userReadAt)
    /**
     * Goes to updateLocalReadAt, the same call as updateLocalUserReadAt. It does not go to
     * markThreadAsRead.
     */
    suspend fun updateUserReadAt(threadId: String, userReadAt: String) = updateLocalReadAt(threadId, userReadAt)
    /** The spam use cases pass the channel that they required to be given. */
    suspend fun updateSpamFlag(channelId: String?, chatThreadId: String, markAsSpam: Boolean) =
        updateChatThreadSpamFlag(channelId!!, chatThreadId, markAsSpam)
    /**
     * As with updateSpamFlag, the !! throws NullPointerException on a null channel before the
     * local update runs.
     */
    suspend fun updateLocalSpamFlag(channelId: String?, chatThreadId: String, markAsSpam: Boolean) =
        updateChatThreadSpamFlagLocally(channelId!!, chatThreadId, markAsSpam)
    suspend fun removeTags(threadId: String, tags: List<String>) {
        // A null thread writes nothing. List minus Set drops every occurrence of each given tag,
        // and it ignores tags that are absent. For example, [a, b, b, c] minus {b, x} gives [a,
        // c].
        getThread(threadId)?.let { updateLocalTags(threadId, it.tags - tags.toSet()) }
    }
}
