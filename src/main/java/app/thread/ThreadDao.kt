/*
 * Declares the threads table's queries: whole-table deletes and inserts, lookups and observation
 * by id, per-channel queries filtered by spam category, paging, and updates to unread count, read
 * time and category. The lower block adds default methods that each forward one call unchanged to
 * an abstract query, so an implementation supplies only the abstract members.
 */
package app.thread

import androidx.paging.PagingSource
import app.chat.thread.ThreadSummary
import kotlinx.coroutines.flow.Flow
import spam.detection.SpamMode

/**
 * The threads table (RenviZoDatabase's thread DAO; ThreadDaoImpl implements it). The members
 * below the generated ones are the names that the repository and the database call them by.
 */
interface ThreadDao {
    suspend fun deleteAll()
    suspend fun insertAll(threads: List<ThreadSummary>)
    suspend fun findThreadById(threadId: String): ThreadSummary?
    suspend fun insertThread(thread: ThreadSummary)
    /**
     * Elements are nullable here and in observeAll, so consumers must handle null entries in the
     * emitted lists.
     */
    fun observeThreadsByCategory(channelId: String, category: SpamMode): Flow<List<ThreadSummary?>>
    suspend fun updateThreadCategory(channelId: String, threadId: String, category: SpamMode)
    fun observeUnreadCount(channelId: String, category: SpamMode): Flow<Int?>
    suspend fun deleteThreadsByCategory(channelId: String, category: SpamMode)
    suspend fun updateUnreadCount(threadId: String, unreadMessageCount: Int)
    suspend fun loadThreadById(threadId: String): ThreadSummary?
    fun pagingThreadsByCategory(channelId: String, category: SpamMode): PagingSource<Int, ThreadSummary>
    suspend fun updateUserReadAt(threadId: String, userReadAt: String)
    fun observeAll(): Flow<List<ThreadSummary?>>
    fun observeThreadById(threadId: String): Flow<ThreadSummary?>
    suspend fun updateThread(thread: ThreadSummary)

    suspend fun clearAll() = deleteAll()
    /**
     * getThread and getThreadOrNull use two different lookups, findThreadById and loadThreadById,
     * and both may return null.
     */
    suspend fun getThread(threadId: String) = findThreadById(threadId)
    suspend fun getThreadOrNull(threadId: String) = loadThreadById(threadId)
    /**
     * This only forwards to insertThread, so whether an existing row is replaced depends on that
     * insert.
     */
    suspend fun upsertThread(thread: ThreadSummary) = insertThread(thread)
    fun observeThreads() = observeAll()
    fun observeThread(threadId: String) = observeThreadById(threadId)
    fun observeThreadsByChannel(channelId: String, category: SpamMode) = observeThreadsByCategory(channelId, category)
    suspend fun updateLocalReadAt(threadId: String, userReadAt: String) = updateUserReadAt(threadId, userReadAt)
    /**
     * The first argument is passed on as pagingThreadsByCategory's channelId.
     */
    fun pagingSource(threadId: String, spamMode: SpamMode) = pagingThreadsByCategory(threadId, spamMode)
    suspend fun updateChatThreadSpamFlagLocally(channelId: String, chatThreadId: String, category: SpamMode) =
        updateThreadCategory(channelId, chatThreadId, category)
}
