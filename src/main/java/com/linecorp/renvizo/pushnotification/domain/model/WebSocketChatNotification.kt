/*
 * Holds one chat notification decoded from JSON with Moshi, with nested objects for the last
 * message and the user, plus enum-typed sender and follow status. Its three DateTime fields are
 * read through the adapter qualified by NanoUnixTimestamp rather than a plain DateTime adapter.
 */
package com.linecorp.renvizo.pushnotification.domain.model

import app.chat2.SenderType
import com.linecorp.renvizo.common.network.typeadapter.NanoUnixTimestamp
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.chat.thread.FollowAction
import time.DateTime

@JsonClass(generateAdapter = true)
data class WebSocketChatNotification(
    @Json(name = "adminJustRead")
    val adminJustRead: Boolean,
    @Json(name = "channelId")
    val channelId: String,
    @Json(name = "isRead")
    val isRead: Boolean,
    @Json(name = "lastMessage")
    val lastMessage: ChatNotificationLastMessage,
    @Json(name = "senderType")
    val senderType: SenderType,
    @Json(name = "tags")
    val tags: List<String>,
    @Json(name = "threadId")
    val threadId: String,
    @NanoUnixTimestamp
    @Json(name = "timestamp")
    val timestamp: DateTime,
    @Json(name = "unreadCount")
    val unreadCount: Int,
    @NanoUnixTimestamp
    @Json(name = "updatedAt")
    val updatedAt: DateTime,
    @Json(name = "user")
    val user: ChatNotificationUser,
    @Json(name = "userJustSent")
    val userJustSent: Boolean,
    @NanoUnixTimestamp
    @Json(name = "userReadAt")
    val userReadAt: DateTime,
    @Json(name = "userStatus")
    val userStatus: FollowAction,
)
