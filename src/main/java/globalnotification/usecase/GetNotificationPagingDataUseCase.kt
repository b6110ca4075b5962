/*
 * Provides a paging flow of notifications for one channel, handing non-blank ids and the page size
 * straight to pagedNotifications.
 */
package globalnotification.usecase

import androidx.paging.PagingData
import app.notification.api.NotificationCounterApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import notification.model.Notification

class GetNotificationPagingDataUseCase(
    private val globalNotificationRepository: NotificationCounterApi
) {
    fun execute(channelId: String, pageSize: Int): Flow<PagingData<Notification>> {
        // A blank channel id yields an empty paging stream
        if (channelId.isBlank()) return flow { emit(PagingData.empty<Notification>()) }

        // pageSize is forwarded exactly as given, with no check here.
        return globalNotificationRepository.pagedNotifications(
            channelId = channelId,
            pageSize = pageSize
        )
    }
}
