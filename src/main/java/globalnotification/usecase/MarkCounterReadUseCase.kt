package globalnotification.usecase

import app.di8.Result2
import app.notification.api.NotificationCounterApi
import app.repository.ChannelPreferences

class MarkCounterReadUseCase(
    private val globalNotificationRepository: NotificationCounterApi,
    private val userRepository: ChannelPreferences
) {
    /**
     * A null from getRefreshToken and a failure from clearChannelCounter both return Result2.Error
     * instead of throwing.
     */
    suspend fun execute(): Result2<Unit> {
        return try {
            val channelId = userRepository.getRefreshToken()
                ?: throw (NullPointerException("ChannelId is null."))
            globalNotificationRepository.clearChannelCounter(channelId)
            Result2.Success(Unit)
        } catch (e: Exception) {
            Result2.Error(e)
        }
    }
}
