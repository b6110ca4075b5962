/*
 * Fetches the notification counter for the stored channel and wraps the outcome in a Result, so
 * callers never receive an exception from this path.
 */
package globalnotification.usecase

import app.di8.Result
import app.notification.api.NotificationCounterApi
import app.repository.ChannelPreferences
import com.linecorp.renvizo.globalnotification.domain.model.GetCounterDomainModel

class GetCounterUseCase(
    private val globalNotificationRepository: NotificationCounterApi,
    private val userRepository: ChannelPreferences
) {
    /**
     * Failures, including a null from getRefreshToken, come back as Result.Error rather than
     * being thrown.
     */
    suspend fun execute(): Result<GetCounterDomainModel> {
        return try {
            // The value from getRefreshToken is used as the channel id passed to
            // getChannelCounter.
            val channelId = userRepository.getRefreshToken()
                ?: throw (NullPointerException("ChannelId is null."))
            Result.Success(globalNotificationRepository.getChannelCounter(channelId))
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
