/*
 * Keeps a NotificationCounterApi as its sole state and declares no methods.
 */
package globalnotification.usecase

import app.notification.api.NotificationCounterApi

class NotificationCountUseCase(
    private val globalNotificationRepository: NotificationCounterApi
)
