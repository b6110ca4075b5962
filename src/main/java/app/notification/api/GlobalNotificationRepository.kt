/*
 * Serves a channel's notifications to Paging from the backend and merges in notifications saved
 * locally. saveNotification puts a notification at the front of a shared list. Each paging
 * source's first page prepends the saved entries for its channel. Every page that is loaded
 * removes saved entries the backend has now returned. Calls that change state invalidate the
 * latest paging source, so the Pager builds a new one and reloads from the newest page.
 */
package app.notification.api

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.linecorp.renvizo.globalnotification.data.remote.request.MarkReadAllCounterRequest
import com.linecorp.renvizo.globalnotification.data.remote.response.toDomainModel
import com.linecorp.renvizo.globalnotification.domain.model.GetCounterDomainModel
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.Flow
import notification.model.Notification

/**
 * The global notifications of a channel from the backend. A notification that arrives by push or
 * websocket is kept here and shown before the backend's pages until the backend's list holds it.
 */
class GlobalNotificationRepository(private val api: GlobalNotificationApi) : NotificationCounterApi {
    /**
     * Shared by saveNotification and every load. Copy-on-write lets load iterate the list while
     * another coroutine changes it. The list holds at most one entry per id, newest first.
     */
    private val saved = CopyOnWriteArrayList<Notification>()
    /**
     * Holds the last source the Pager's factory made. Only that source is invalidated. It stays
     * null until the flow is first collected, so the calls below do nothing to it before then.
     */
    private var source: PagingSource<String, Notification>? = null

    override suspend fun getChannelCounter(channelId: String): GetCounterDomainModel =
        api.getCounter(channelId).toDomainModel()

    override suspend fun clearChannelCounter(channelId: String) = api.clearCounter(channelId)

    /**
     * initialLoadSize equals pageSize, so the first load asks for the same count as later loads.
     * load's end-of-list test relies on that count.
     */
    override fun pagedNotifications(channelId: String, pageSize: Int): Flow<PagingData<Notification>> =
        Pager(PagingConfig(pageSize = pageSize, initialLoadSize = pageSize, enablePlaceholders = false)) {
            NotificationPagingSource(channelId).also { source = it }
        }.flow

    override suspend fun markNotificationRead(channelId: String, notificationId: String) {
        api.markRead(channelId, notificationId)
        source?.invalidate()
    }

    override suspend fun saveNotification(notification: Notification) {
        // Removing before adding means saving an id again replaces the old copy and moves it to
        // the front. For example, saving "a" twice leaves one "a", first in the list.
        saved.removeAll { it.id == notification.id }
        saved.add(0, notification)
        source?.invalidate()
    }

    override suspend fun markAllChannelRead(channelId: String, markReadAllCounterRequest: MarkReadAllCounterRequest) {
        api.markReadAll(channelId, markReadAllCounterRequest)
        source?.invalidate()
    }

    /** Pages keyed by the last createdAt of the page before; the first page has no key. */
    private inner class NotificationPagingSource(private val channelId: String) : PagingSource<String, Notification>() {
        override suspend fun load(params: LoadParams<String>): LoadResult<String, Notification> = try {
            // On the first load the key is null, so before is null and the backend returns the
            // newest notifications.
            val response = api.getNotifications(channelId, params.key, params.loadSize)
            val page = response.data.orEmpty().map { it.toEntity() }
            // Once the backend returns a notification, its local copy is dropped for good. Later
            // first pages then never show it twice.
            saved.removeAll { local -> page.any { it.id == local.id } }
            // Only the first page (no key) prepends saved entries, filtered to this channel. That
            // page can hold more than loadSize items.
            val fresh = if (params.key == null) saved.filter { it.renviZoId == channelId } else emptyList()
            LoadResult.Page(
                data = fresh + page,
                prevKey = null,
                nextKey = response.lastTimestamp.takeIf { page.size >= params.loadSize },
            )
        } catch (e: Exception) {
            // Any exception becomes LoadResult.Error, which Paging reports as a load error state
            // instead of throwing.
            LoadResult.Error(e)
        }

        /**
         * Returning null makes every invalidation reload from the newest page, not from the scroll
         * position.
         */
        override fun getRefreshKey(state: PagingState<String, Notification>): String? = null
    }
}
