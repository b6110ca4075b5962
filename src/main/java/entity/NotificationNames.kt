package entity

import notification.model.Notification

/** A global notification's category, status and stored row, under the names that its push model uses. */
typealias NotificationCategory = notification.model.NotificationCategory
typealias NotificationStatus = notification.model.ReadStatus
typealias NotificationEntity = Notification

/** The stored row from a pushed notification's fields (GlobalNotification.toEntity names them so). */
fun NotificationEntity(
    id: String, title: String, body: String, mobileUrl: String, category: NotificationCategory, url: String,
    status: NotificationStatus, createdDate: Long, icon: String, renviZoId: String, source: String, duration: Long,
): NotificationEntity = Notification(id, title, body, category, url, mobileUrl, status, createdDate, icon, renviZoId, source, duration)
