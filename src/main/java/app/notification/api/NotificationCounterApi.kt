/*
 * Declares notification operations keyed by channel id: reading or clearing an unread counter,
 * streaming notifications in pages, saving one, and marking one or all as read.
 */
package app.notification.api

import androidx.paging.PagingData
import com.linecorp.renvizo.globalnotification.data.remote.request.MarkReadAllCounterRequest
import com.linecorp.renvizo.globalnotification.domain.model.GetCounterDomainModel
import kotlinx.coroutines.flow.Flow
import notification.model.Notification

/** 頻道通知與未讀計數的存取介面 */
interface NotificationCounterApi {
    suspend fun getChannelCounter(channelId: String): GetCounterDomainModel
    suspend fun clearChannelCounter(channelId: String)
    /**
     * Unlike the other members, this does not suspend and returns a Flow of PagingData instead.
     */
    fun pagedNotifications(channelId: String, pageSize: Int): Flow<PagingData<Notification>>
    suspend fun markNotificationRead(channelId: String, notificationId: String)
    suspend fun saveNotification(notification: Notification)
    suspend fun markAllChannelRead(channelId: String, markReadAllCounterRequest: MarkReadAllCounterRequest)
}
