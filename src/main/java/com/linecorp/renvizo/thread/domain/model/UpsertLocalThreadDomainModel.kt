/*
 * Builds one flat thread record from either a WebSocket or a Firebase chat notification. Both
 * companion extension functions fill the same fields. A null picture URL, display name or message
 * text becomes an empty string. The timestamp and userReadAt both go through toEpochMillis and
 * then millisToNanos, so a record is in the same unit whichever path produced it.
 */
package com.linecorp.renvizo.thread.domain.model

import app.chat2.MessageType
import time.millisToNanos
import com.linecorp.renvizo.pushnotification.domain.model.FirebaseChatNotification
import com.linecorp.renvizo.pushnotification.domain.model.WebSocketChatNotification

/**
 * userStatus holds the string that toStatusString returns, not the notification's own status
 * value.
 */
data class UpsertLocalThreadDomainModel(
    val threadId: String,
    val userId: String,
    val pictureUrl: String,
    val displayName: String,
    val lastMessage: String,
    val lastMessageType: MessageType,
    val lastMessageSender: String,
    val timestamp: Long,
    val userStatus: String,
    val userReadAt: Long,
    val tags: List<String>,
    val channelId: String,
    val isRead: Boolean,
    val unreadCount: Int,
) {
    companion object {
        /**
         * Reads each field straight off the notification, including its tags and its top-level
         * lastMessage, timestamp, status and counts.
         */
        fun WebSocketChatNotification.toUpsertThreadModel(): UpsertLocalThreadDomainModel {
            return UpsertLocalThreadDomainModel(
                threadId = threadId,
                userId = user.id,
                pictureUrl = user.pictureUrl ?: "",
                displayName = user.displayName ?: "",
                lastMessage = lastMessage.text ?: "",
                lastMessageType = lastMessage.type,
                lastMessageSender = lastMessage.senderUserId,
                timestamp = timestamp.toEpochMillis().millisToNanos(),
                userStatus = userStatus.toStatusString(),
                userReadAt = userReadAt.toEpochMillis().millisToNanos(),
                tags = tags,
                channelId = channelId,
                isRead = isRead,
                unreadCount = unreadCount,
            )
        }
        /** The same, in the form that the messaging service calls. */
        @JvmName("upsertThreadModelOf")
        fun toUpsertThreadModel(notification: FirebaseChatNotification) = notification.toUpsertThreadModel()

        /**
         * Unlike the WebSocket form, the message, timestamp, status, read flag and unread count
         * come from the nested data, and tags are always an empty list because none are copied.
         */
        fun FirebaseChatNotification.toUpsertThreadModel(): UpsertLocalThreadDomainModel {
            return UpsertLocalThreadDomainModel(
                threadId = threadId,
                userId = user.id,
                pictureUrl = user.pictureUrl ?: "",
                displayName = user.displayName ?: "",
                lastMessage = data.lastMessage.text ?: "",
                lastMessageType = data.lastMessage.type,
                lastMessageSender = data.lastMessage.senderUserId,
                timestamp = data.timestamp.toEpochMillis().millisToNanos(),
                userStatus = data.userStatus.toStatusString(),
                userReadAt = data.userReadAt.toEpochMillis().millisToNanos(),
                tags = listOf(),
                channelId = channelId,
                isRead = data.isRead,
                unreadCount = data.unreadCount,
            )
        }
    }
}
