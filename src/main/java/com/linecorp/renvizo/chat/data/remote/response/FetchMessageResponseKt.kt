/*
 * Converts a fetched server message into the local ChatMessage entity, marking it sent and
 * deciding from the user's read time whether it is read. Java callers see this extension as a
 * static method on FetchMessageResponseKt.
 */
@file:JvmName("FetchMessageResponseKt")

package com.linecorp.renvizo.chat.data.remote.response

import app.chat2.ChatMessage
import app.chat2.MessageType
import app.chat2.SendingStatus
import com.google.gson.Gson
import common.millisToNanos

/**
 * The thread comes from the caller, not from the response's own threadId. userReadAt must be in
 * nanoseconds, and a message exactly at that time counts as read.
 */
fun ChatMessageResponse.toEntity(
    threadId: String,
    userReadAt: Long,
): ChatMessage {
    // Flex messages keep their contents serialized as JSON
    val flexContent = if (message.type == MessageType.Flex.type) {
        // Every other type stores an empty string, never null.
        Gson().toJson(message.contents)
    } else {
        ""
    }
    // Status is Success for every converted message.
    return ChatMessage(
        id = this.messageId,
        threadId = threadId,
        type = MessageType.fromType(message.type),
        text = message.text,
        originalContentUrl = message.originalContentUrl,
        previewImageUrl = message.previewImageUrl,
        flexContent = flexContent,
        packageId = message.packageId,
        stickerId = message.stickerId,
        sender = this.sender,
        senderType = this.senderType,
        sentAt = this.timestamp.millisToNanos(),
        status = SendingStatus.Success,
        isRead = this.timestamp.millisToNanos() <= userReadAt,
    )
}
