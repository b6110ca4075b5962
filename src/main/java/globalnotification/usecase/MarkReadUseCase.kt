/*
 * Marks one notification read, using the stored channel id unless the caller passes one
 * explicitly.
 */
package globalnotification.usecase

import app.notification.api.NotificationCounterApi
import app.repository.ChannelPreferences
import com.linecorp.renvizo.core.common.result.Result

class MarkReadUseCase(
    private val globalNotificationRepository: NotificationCounterApi,
    private val userRepository: ChannelPreferences
) {
    suspend fun execute(
        notificationId: String,
        channelId: String = userRepository.getRefreshToken()
            ?: throw (NullPointerException("ChannelId is null.")),
    ): Result<Unit> {
        return try {
            globalNotificationRepository.markNotificationRead(channelId, notificationId)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
