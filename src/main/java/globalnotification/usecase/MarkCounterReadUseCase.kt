package globalnotification.usecase

import app.di8.Result
import app.notification.api.NotificationCounterApi
import app.repository.ChannelPreferences

class MarkCounterReadUseCase(
    private val globalNotificationRepository: NotificationCounterApi,
    private val userRepository: ChannelPreferences
) {
    /**
     * A null from getRefreshToken and a failure from clearChannelCounter both return Result.Error
     * instead of throwing.
     */
    suspend fun execute(): Result<Unit> {
        return try {
            val channelId = userRepository.getRefreshToken()
                ?: throw (NullPointerException("ChannelId is null."))
            globalNotificationRepository.clearChannelCounter(channelId)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
