package notification.model

/**
 * Plain value holder; equality and copy cover every field, including timeDiff.
 */
data class Notification(
    val id: String,
    val title: String,
    val body: String,
    val category: NotificationCategory,
    val url: String,
    val mobileUrl: String,
    val status: ReadStatus,
    val createdAt: Long,
    val icon: String,
    val renviZoId: String,
    val source: String,
    val timeDiff: Long,
)

/** A notification as the list screen builds it from a pushed one: [updateAt] is how long ago it was created. */
fun Notification(
    updateAt: Long, id: String, title: String, body: String, category: NotificationCategory, url: String,
    mobileUrl: String, status: ReadStatus, createdAt: Long, icon: String, renviZoId: String, source: String,
) = Notification(id, title, body, category, url, mobileUrl, status, createdAt, icon, renviZoId, source, timeDiff = updateAt)
