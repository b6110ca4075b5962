package app.thread

import androidx.paging.PagingSource
import app.chat.thread.ThreadSummary
import kotlinx.coroutines.flow.Flow
import spam.detection.SpamMode

/** Room access to the threads table; ThreadDaoImpl implements it. */
interface ThreadDao {
    suspend fun deleteAll()

    /** RenviZoDatabase.removeAll clears every table under this name. */
    suspend fun clearAll() = deleteAll()

    suspend fun insertAll(threads: List<ThreadSummary>)

    suspend fun findThreadById(threadId: String): ThreadSummary?

    suspend fun insertThread(thread: ThreadSummary)

    fun observeThreadsByCategory(channelId: String, category: SpamMode): Flow<List<ThreadSummary>>

    suspend fun updateThreadCategory(channelId: String, threadId: String, category: SpamMode)

    fun observeUnreadCount(channelId: String, category: SpamMode): Flow<Int>

    suspend fun deleteThreadsByCategory(channelId: String, category: SpamMode)

    suspend fun updateUnreadCount(threadId: String, unreadCount: Int)

    suspend fun loadThreadById(threadId: String): ThreadSummary?

    fun pagingThreadsByCategory(channelId: String, category: SpamMode): PagingSource<Int, ThreadSummary>

    suspend fun updateUserReadAt(threadId: String, userReadAt: String)

    fun observeAll(): Flow<List<ThreadSummary>>

    fun observeThreadById(threadId: String): Flow<ThreadSummary?>

    suspend fun updateThread(thread: ThreadSummary)
}
