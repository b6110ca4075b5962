/*
 * Stores one notification through saveNotification and returns either success or the caught
 * exception as a Result, so callers need no try blocks.
 */
package globalnotification.usecase

import app.notification.api.NotificationCounterApi
import com.linecorp.renvizo.core.common.result.Result
import notification.model.Notification

class InsertNotificationLocalUseCase(
    private val globalNotificationRepository: NotificationCounterApi
) {
    suspend fun execute(notification: Notification): Result<Unit> {
        return try {
            globalNotificationRepository.saveNotification(notification)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
