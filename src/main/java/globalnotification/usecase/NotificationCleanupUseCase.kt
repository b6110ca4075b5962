/*
 * Only stores a NotificationCounterApi; the class declares no methods.
 */
package globalnotification.usecase

import app.notification.api.NotificationCounterApi

class NotificationCleanupUseCase(
    private val globalNotificationRepository: NotificationCounterApi
)
