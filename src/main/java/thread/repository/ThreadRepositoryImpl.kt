/*
 * Serves chat-thread data by combining a local DAO, a remote thread service, a Room-backed pager
 * and an encrypted key-value store. Reads go to the local store first; getThreadOrNull and
 * getThreadFlow fetch from the network only when no row is stored, then cache the mapped result by
 * upserting it. Local edits to status, tags and read state load the stored row, change fields on
 * that instance and write it back, so they do nothing when the thread is absent. Spam changes are
 * split into a remote call and a local category update, each catching exceptions into a Result, so
 * callers must invoke both to keep server and device in step.
 */
package thread.repository

import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.repository.invalidatingAfterLoad
import app.chat.thread.ThreadSummary
import app.di9.EncryptedPreferenceStore
import app.ratelimit.networkBoundResource
import app.thread.ThreadDao
import app.thread.api.ThreadService
import com.linecorp.renvizo.common.database.RenviZoDatabase
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.thread.data.remote.response.MarkThreadAsReadResponse
import com.linecorp.renvizo.thread.domain.model.UpsertLocalThreadDomainModel
import domain.ThreadRepository
import kotlinx.coroutines.flow.Flow
import logging.Logger
import mapper.ThreadMapper
import mediator.ThreadPagingSource
import spam.detection.SpamMode

class ThreadRepositoryImpl(
    private val threadService: ThreadService,
    private val threadDao: ThreadDao,
    private val secureKeyValueStore: EncryptedPreferenceStore,
    private val database: RenviZoDatabase
) : ThreadRepository {

    /**
     * Only tells the server; the locally stored isRead and unreadCount stay as they are until
     * updateLocalReadStatus is called.
     */
    override suspend fun markThreadAsRead(channelId: String, threadId: String): MarkThreadAsReadResponse {
        return threadService.markThreadAsRead(
            channelId = channelId,
            threadId = threadId
        )
    }

    override suspend fun updateUnreadCount(threadId: String, unreadMessageCount: Int) {
        return threadDao.updateUnreadCount(
            threadId = threadId,
            unreadMessageCount = unreadMessageCount
        )
    }

    override suspend fun getThread(threadId: String): ThreadSummary? {
        return threadDao.getThread(threadId)
    }

    /**
     * Copies every field from the request, but category is always written as SpamMode.Default
     * whatever the request holds.
     */
    override suspend fun upsertLocalThread(req: UpsertLocalThreadDomainModel) {
        return threadDao.upsertThread(
            thread = ThreadSummary(
                threadId = req.threadId,
                pictureUrl = req.pictureUrl,
                displayName = req.displayName,
                lastMessage = req.lastMessage,
                lastMessageType = req.lastMessageType,
                lastMessageSender = req.lastMessageSender,
                timestamp = req.timestamp,
                userId = req.userId,
                userStatus = req.userStatus,
                userReadAt = req.userReadAt,
                tags = req.tags,
                channelId = req.channelId,
                isRead = req.isRead,
                unreadCount = req.unreadCount,
                category = SpamMode.Default
            )
        )
    }

    /**
     * Read-modify-write on the stored row; when getThreadOrNull finds nothing, no row is created
     * and no network call is made.
     */
    override suspend fun updateLocalUserStatus(threadId: String, userStatus: String) {
        threadDao.getThreadOrNull(threadId)?.let { thread ->
            thread.userStatus = userStatus
            threadDao.updateThread(thread)
        }
    }

    override fun observeThreads(): Flow<List<ThreadSummary?>> {
        return threadDao.observeThreads()
    }

    override suspend fun getThreadOrNull(
        channelId: String,
        threadId: String
    ): ThreadSummary? {
        // On a local miss the thread is fetched, mapped and upserted, and the mapped value is
        // returned. Exceptions from the service call are not caught here and reach the caller.
        return threadDao.getThreadOrNull(threadId) ?: ThreadMapper.map(
            threadService.getThread(
                channelId = channelId,
                threadId = threadId
            ).data
        ).also { threadDao.upsertThread(thread = it) }
    }

    override fun getActiveThreadId(): String? {
        // Uses the same key that setActiveThreadId writes; returns null until that has been
        // called.
        return secureKeyValueStore.getString("activeThreadId")
    }

    override suspend fun updateChatThreadSpamFlagLocally(
        channelId: String,
        chatThreadId: String,
        markAsSpam: Boolean
    ): Result<Unit> {
        return try {
            // markAsSpam true stores SpamMode.Spam and false stores SpamMode.Default. Any
            // exception from the DAO becomes Result.Error instead of propagating.
            threadDao.updateChatThreadSpamFlagLocally(
                channelId = channelId,
                chatThreadId = chatThreadId,
                category = if (markAsSpam) SpamMode.Spam else SpamMode.Default
            )
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    override fun getThreadPagingData(
        channelId: String,
        category: SpamMode,
        pageSize: Int
    ): Flow<PagingData<ThreadSummary>> {
        // The factory builds a fresh paging source on every invalidation, filtered by channel and
        // spam category, and logs each time one is created.
        val sources = InvalidatingPagingSourceFactory {
            Logger.logd("Thread: $channelId")
            database.logDao.pagingSource(
                threadId = channelId,
                spamMode = category
            )
        }
        // initialLoadSize equals pageSize, so the first load fetches one page rather than the
        // library default of three. The same factory instance is given to the remote mediator and
        // used as pagingSourceFactory, so both work on the same sources.
        return Pager(
            config = PagingConfig(
                pageSize = pageSize,
                initialLoadSize = pageSize
            ),
            initialKey = null,
            remoteMediator = ThreadPagingSource(
                channelId = channelId,
                renviZoDatabase = database,
                threadService = threadService,
                category = category
            ).invalidatingAfterLoad(sources),
            pagingSourceFactory = sources
        ).flow
    }

    override suspend fun updateChatThreadSpamFlag(
        channelId: String,
        chatThreadId: String,
        markAsSpam: Boolean
    ): Result<Unit> {
        // Also builds the past tense in the log lines: "mark" becomes "marked" and "unmark"
        // becomes "unmarked".
        val actionName = if (markAsSpam) "mark" else "unmark"
        return try {
            Logger.logi("Attempting to $actionName a chat thread ($chatThreadId) as spam")
            // Only one of the two service calls runs. The local category is not changed here; that
            // is done by updateChatThreadSpamFlagLocally.
            if (markAsSpam) threadService.addSpammer(
                channelId = channelId,
                threadId = chatThreadId
            )
            else threadService.removeSpammer(
                channelId = channelId,
                threadId = chatThreadId
            )
            Logger.logi("✅ Successfully ${actionName}ed a chat thread ($chatThreadId) as spam")
            Result.Success(Unit)
        } catch (e: Exception) {
            Logger.loge(e, "❌ Failed to $actionName a chat thread ($chatThreadId) as spam")
            Result.Error(e)
        }
    }

    override fun observeUnreadCount(channelId: String): Flow<Int?> {
        // Counts only threads in SpamMode.Default, so threads marked as spam are left out of the
        // unread total.
        return threadDao.observeUnreadCount(channelId, SpamMode.Default)
    }

    override suspend fun updateLocalReadAt(threadId: String, userReadAt: String) {
        threadDao.updateLocalReadAt(threadId, userReadAt)
    }

    override fun observeThreadsByChannel(channelId: String): Flow<List<ThreadSummary?>> {
        // Like observeUnreadCount, this emits only threads whose category is SpamMode.Default.
        return threadDao.observeThreadsByChannel(channelId, SpamMode.Default)
    }

    /**
     * Replaces the whole tag list instead of merging it; a missing thread is skipped silently.
     */
    override suspend fun updateLocalTags(threadId: String, tags: List<String>) {
        threadDao.getThreadOrNull(threadId)?.let { thread ->
            thread.tags = tags
            threadDao.updateThread(thread)
        }
    }

    override fun setActiveThreadId(threadId: String) {
        secureKeyValueStore.putString("activeThreadId", threadId)
    }

    override fun getThreadFlow(
        channelId: String,
        threadId: String
    ): Flow<Result<ThreadSummary?>> {
        // query emits the stored row. fetch runs only when that row is null, and a non-null mapped
        // result is upserted, so query then emits it.
        return networkBoundResource(
            query = { threadDao.observeThread(threadId = threadId) },
            fetch = {
                ThreadMapper.map(
                    threadService.getThread(
                        channelId = channelId,
                        threadId = threadId
                    ).data
                )
            },
            saveFetchResult = { _, result ->
                result?.let { threadDao.upsertThread(it) }
            },
            // Only hit the network when nothing is stored locally yet
            dataShouldBeFetched = { data -> data == null }
        )
    }

    /**
     * Sets isRead and unreadCount together so the two fields never disagree; for example, a row
     * with unreadCount 5 becomes isRead true and unreadCount 0.
     */
    override suspend fun updateLocalReadStatus(threadId: String) {
        threadDao.getThreadOrNull(threadId)?.let { thread ->
            thread.isRead = true
            thread.unreadCount = 0
            threadDao.updateThread(thread)
        }
    }

    companion object

}
