package notification.model

/** The Room entity of the `notifications` table (NotificationDaoImpl) is the Notification value. */
typealias Notification2 = Notification

/** A notification as the list screen builds it from a pushed one: [updateAt] is how long ago it was created. */
fun Notification2(
    updateAt: Long, id: String, title: String, body: String, category: NotificationCategory, url: String,
    mobileUrl: String, status: ReadStatus, createdAt: Long, icon: String, renviZoId: String, source: String,
) = Notification(id, title, body, category, url, mobileUrl, status, createdAt, icon, renviZoId, source, timeDiff = updateAt)
