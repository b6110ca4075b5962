/*
 * Converts a deserialized thread into the app's ThreadSummary by copying fields across and
 * flattening the nested user and last message into flat fields.
 */
@file:JvmName("FetchThreadResponseKt")

package com.linecorp.renvizo.thread.data.remote.response

import app.chat2.MessageType
import spam.detection.SpamMode
import app.chat.thread.ThreadSummary

/**
 * A missing last message yields empty text and an empty sender, and its type is looked up from an
 * empty name.
 */
fun ThreadResponse.toEntity(): ThreadSummary = ThreadSummary(
    id = this.threadId,
    pictureUrl = this.user.pictureUrl,
    displayName = this.user.displayName,
    messageText = this.lastMessage?.text ?: "",
    messageType = MessageType.fromName(this.lastMessage?.type ?: ""),
    messageFrom = this.lastMessage?.sender ?: "",
    timestamp = this.timestamp,
    userId = this.user.userId,
    userStatus = this.userStatus,
    userReadAt = userReadAt,
    tags = this.tags,
    channelId = this.channelId,
    isRead = this.isRead,
    unreadCount = this.unreadCount,
    spamMode = if (this.isSpammer) {
        // isSpammer true maps to SpamMode.Spam, and false maps to SpamMode.Default.
        SpamMode.Spam
    } else {
        SpamMode.Default
    }
)
