/*
 * Builds one update-message record from three sources: a WebSocket notification, a Firebase
 * notification, or raw fields passed to the companion invoke. Both extension converters copy the
 * notification's last message into locals and pass them by position to the constructor.
 * flexContent is always null in both converters. The Firebase path reads everything under data,
 * while the WebSocket path reads the notification and its user directly.
 */
package com.linecorp.renvizo.chat.domain.model

import app.chat2.MessageType
import timeutil.millisToNanos
import com.linecorp.renvizo.pushnotification.domain.model.FirebaseChatNotification
import com.linecorp.renvizo.pushnotification.domain.model.WebSocketChatNotification

/**
 * previewImageUrl is the only var, so it is the only field that can change after construction;
 * every other change needs copy().
 */
data class UpdateMessageDomainModel(
    val threadId: String,
    val messageId: String,
    val type: MessageType,
    val text: String? = null,
    val originalContentUrl: String? = null,
    var previewImageUrl: String? = null,
    val packageId: String? = null,
    val stickerId: String? = null,
    val senderType: String,
    val flexContent: String?,
    val sender: String?,
    val timestamp: Long
) {
    /**
     * The invoke operator lets callers write UpdateMessageDomainModel with six arguments, leaving
     * the image and sticker fields at their null defaults.
     */
    companion object {
        /** The seller's own message (a quick reply) under the names that its receiver gives: [id] is the thread's. */
        operator fun invoke(id: String, messageId: String, messageType: MessageType, messageBody: String?, senderType: String, nano: Long) =
            UpdateMessageDomainModel(id, messageId, messageType, messageBody, senderType = senderType, flexContent = null, sender = null, timestamp = nano)

        fun WebSocketChatNotification.toUpdateMessageDomainModel(
        ): UpdateMessageDomainModel {
            val threadId = this.threadId
            // A missing message id becomes an empty string, so messageId is never null, though it
            // may be blank.
            val messageId = this.lastMessage.id ?: ""
            val type = this.lastMessage.type
            val text = this.lastMessage.text
            val originalContentUrl = this.lastMessage.imageOriginalContentUrl
            val previewImageUrl = this.lastMessage.imagePreviewImageUrl
            val stickerId = this.lastMessage.stickerId
            val packageId = this.lastMessage.stickerPackageId
            // The enum name is lowercased, so a constant named SELLER would become "seller".
            val senderType = this.senderType.name.lowercase()
            val sender = this.user.id
            // The timestamp goes from epoch millis through millisToNanos, to match the nano unit
            // that the companion invoke stores.
            val timestamp = this.timestamp.toEpochMillis().millisToNanos()
            // Arguments are positional, and packageId comes before stickerId even though the
            // locals are read in the reverse order; both are String?, so swapping them would still
            // compile but mix up the values.
            return UpdateMessageDomainModel(
                threadId,
                messageId,
                type,
                text,
                originalContentUrl,
                previewImageUrl,
                packageId,
                stickerId,
                senderType,
                null,
                sender,
                timestamp
            )
        }

        /** The same, in the form that the messaging service calls. */
        @JvmName("updateMessageDomainModelOf")
        fun toUpdateMessageDomainModel(notification: FirebaseChatNotification) = notification.toUpdateMessageDomainModel()

        fun FirebaseChatNotification.toUpdateMessageDomainModel(
        ): UpdateMessageDomainModel {
            val threadId = this.threadId
            val messageId = this.data.lastMessage.id ?: ""
            val type = this.data.lastMessage.type
            val text = this.data.lastMessage.text
            val originalContentUrl = this.data.lastMessage.imageOriginalContentUrl
            val previewImageUrl = this.data.lastMessage.imagePreviewImageUrl
            val stickerId = this.data.lastMessage.stickerId
            val packageId = this.data.lastMessage.stickerPackageId
            val senderType = this.data.senderType.name.lowercase()
            // Unlike the WebSocket path, which takes user.id, the sender here comes from the last
            // message itself.
            val sender = this.data.lastMessage.senderUserId
            val timestamp = this.data.timestamp.toEpochMillis().millisToNanos()
            return UpdateMessageDomainModel(
                threadId,
                messageId,
                type,
                text,
                originalContentUrl,
                previewImageUrl,
                packageId,
                stickerId,
                senderType,
                null,
                sender,
                timestamp
            )
        }
    }
}
