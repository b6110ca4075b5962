package notification.model

/** The Room entity of the `notifications` table (NotificationDaoImpl) is the Notification value. */
typealias Notification2 = Notification
