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
