/*
 * Marks every notification of a channel read by forwarding the request body to markAllChannelRead,
 * returning any exception as Result.Error; the caller supplies the channel id here.
 */
package globalnotification.usecase

import app.notification.api.NotificationCounterApi
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.globalnotification.data.remote.request.MarkReadAllCounterRequest

class MarkReadAllUseCase(
    private val globalNotificationRepository: NotificationCounterApi,
) {
    suspend fun execute(
        channelId: String,
        markReadAllCounterRequest: MarkReadAllCounterRequest
    ): Result<Unit> {
        return try {
            globalNotificationRepository.markAllChannelRead(channelId, markReadAllCounterRequest)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
