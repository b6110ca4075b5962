/*
 * Models one notification as decoded from JSON, with category and status falling back to Unknown
 * when the payload omits them. toEntity maps it onto the NotificationEntity type, so callers
 * decode first and then convert.
 */
package com.linecorp.renvizo.pushnotification.domain.model

import com.linecorp.renvizo.common.network.typeadapter.NanoUnixTimestamp
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import entity.NotificationCategory
import entity.NotificationEntity
import entity.NotificationStatus
import time.DateTime
import time.timestamp

/**
 * With generateAdapter set, Moshi codegen provides GlobalNotificationJsonAdapter for this class,
 * so any change to the properties must stay in step with that adapter.
 */
@JsonClass(generateAdapter = true)
data class GlobalNotification(
    @Json(name = "body")
    val body: String,
    @Json(name = "category")
    val category: NotificationCategory = NotificationCategory.Unknown,
    @Json(name = "channelId")
    val channelId: String?,
    @NanoUnixTimestamp
    @Json(name = "createdAt")
    val createdAt: DateTime,
    @Json(name = "icon")
    val icon: String?,
    @Json(name = "id")
    val id: String,
    @Json(name = "mobileUrl")
    val mobileUrl: String?,
    @Json(name = "renviZoId")
    val renviZoId: String,
    @Json(name = "source")
    val source: String,
    @Json(name = "status")
    val status: NotificationStatus = NotificationStatus.Unknown,
    @Json(name = "threadId")
    val threadId: String?,
    @Json(name = "title")
    val title: String,
    @Json(name = "url")
    val url: String?
) {
    /**
     * Null optional URLs and icon become empty strings, and channelId and threadId are dropped.
     * duration is the current wall-clock milliseconds minus createdAt.timestamp(), so it depends
     * on when this is called.
     */
    fun toEntity(): NotificationEntity {
        return NotificationEntity(
                id = id,
                title = title,
                body = body,
                mobileUrl = mobileUrl ?: "",
                category = category,
                url = url ?: "",
                status = status,
                createdDate = createdAt.timestamp(),
                icon = icon ?: "",
                renviZoId = renviZoId,
                source = source,
                duration = System.currentTimeMillis() - createdAt.timestamp()
        )
    }
}
