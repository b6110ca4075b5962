/*
 * Notification record read by Moshi with every field nullable. toEntity turns it into a
 * Notification, replacing null strings with empty ones and a null category or status with Unknown.
 */
package com.linecorp.renvizo.globalnotification.data.remote.response

import common.fromEpochSecond
import common.toMillis
import com.squareup.moshi.Json
import notification.model.Notification
import notification.model.NotificationCategory
import notification.model.ReadStatus

data class NotificationResponse(
    @Json(name = "id")
    val id: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "body")
    val body: String?,
    @Json(name = "category")
    val category: String?,
    @Json(name = "url")
    val url: String?,
    @Json(name = "mobileUrl")
    val mobileUrl: String?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "createdAt")
    val createdAt: String?,
    @Json(name = "icon")
    val icon: String?,
    @Json(name = "renviZoId")
    val renviZoId: String?,
    @Json(name = "source")
    val source: String?
) {
    fun toEntity(): Notification {
        // createdAt arrives as a numeric string in seconds; when it is null or empty, the current
        // clock divided by 1000 stands in.
        val createdAtValue = if (createdAt.isNullOrEmpty()) {
            System.currentTimeMillis() / 1000
        } else {
            // The null check above lets createdAt be used as non-null here. "42" gives 42, and a
            // non-numeric string makes toLong throw.
            createdAt.toLong()
        }
        // timeDiff takes the current millisecond clock minus createdAtValue passed through
        // fromEpochSecond and toMillis, so a missing createdAt yields a timeDiff near zero.
        return Notification(
            id = id.orEmpty(),
            title = title.orEmpty(),
            body = body.orEmpty(),
            category = if (category != null) NotificationCategory.fromValue(category) else NotificationCategory.Unknown,
            url = url.orEmpty(),
            mobileUrl = mobileUrl.orEmpty(),
            status = if (status != null) ReadStatus.fromValue(status) else ReadStatus.Unknown,
            createdAt = createdAtValue,
            icon = icon.orEmpty(),
            renviZoId = renviZoId.orEmpty(),
            source = source.orEmpty(),
            timeDiff = System.currentTimeMillis() - createdAtValue.fromEpochSecond().toMillis()
        )
    }
}
