package mediator

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import app.chat.thread.ThreadSummary
import app.thread.api.ThreadService
import com.linecorp.renvizo.common.database.RenviZoDatabase
import mapper.ThreadMapper
import spam.detection.SpamMode

/**
 * Fills the local threads table of one channel and category from the server, newest first: a
 * refresh replaces the category's threads with the first page, an append asks for the threads
 * older than the last one shown.
 */
class ThreadPagingSource(
    private val channelId: String,
    private val renviZoDatabase: RenviZoDatabase,
    private val threadService: ThreadService,
    private val category: SpamMode,
) : RemoteMediator<Int, ThreadSummary>() {

    override suspend fun load(loadType: LoadType, state: PagingState<Int, ThreadSummary>): MediatorResult {
        val before = when (loadType) {
            LoadType.REFRESH -> null
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            // An append asked for before the refresh stored its page comes with no items: not the end (as the end, it
            // stayed so, and the list never loaded its second page).
            LoadType.APPEND -> state.lastItemOrNull()?.timestamp?.minus(1)
                ?: return MediatorResult.Success(endOfPaginationReached = false)
        }
        return try {
            val response = threadService.fetchThreads(
                channelId = channelId,
                lteTimestamp = before,
                limit = state.config.pageSize.toLong(),
                isSpammer = category == SpamMode.Spam,
            )
            val dao = renviZoDatabase.getLogDao()
            renviZoDatabase.withTransaction {
                if (loadType == LoadType.REFRESH) dao.deleteThreadsByCategory(channelId, category)
                dao.insertAll(response.data.map(ThreadMapper::map))
            }
            MediatorResult.Success(endOfPaginationReached = response.data.size < state.config.pageSize)
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }
}
