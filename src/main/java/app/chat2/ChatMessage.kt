package app.chat2

import java.io.Serializable

/**
 * Being Serializable, every property type must serialize as well. senderType stays a raw String
 * rather than SenderType.
 */
data class ChatMessage(
    val messageId: String,
    val threadId: String,
    val type: MessageType?,
    val text: String? = "",
    var originalContentUrl: String? = "",
    var previewImageUrl: String? = "",
    var flexContent: String? = "",
    var packageId: String? = "",
    var stickerId: String? = "",
    var sender: String = "",
    val senderType: String,
    var timestamp: Long,
    var sendingStatus: app.chat2.SendingStatus,
    var uploadProgress: Double? = 0.0,
    var isUserRead: Boolean,
) : Serializable {
    /** The image's full-size address, as the image viewer reads it. */
    val original: String? get() = originalContentUrl

    companion object {
        /** A message as the repository and the upload worker write it: not yet read by the user unless said. */
        operator fun invoke(
            messageId: String, threadId: String, type: MessageType?, text: String? = "", originalContentUrl: String? = "",
            previewImageUrl: String? = "", flexContent: String? = "", packageId: String? = "", stickerId: String? = "",
            sender: String = "", senderType: String, timestamp: Long, sendingStatus: SendingStatus,
            uploadProgress: Double? = 0.0, isRead: Boolean = false,
        ) = ChatMessage(
            messageId, threadId, type, text, originalContentUrl, previewImageUrl, flexContent, packageId, stickerId,
            sender, senderType, timestamp, sendingStatus, uploadProgress, isRead,
        )

        /** A fetched message under the names that the response mapper gives its fields. */
        operator fun invoke(
            id: String, threadId: String, type: MessageType?, text: String?, originalContentUrl: String?,
            previewImageUrl: String?, flexContent: String?, packageId: String?, stickerId: String?, sender: String,
            senderType: String, sentAt: Long, status: SendingStatus, isRead: Boolean,
        ) = ChatMessage(
            id, threadId, type, text, originalContentUrl, previewImageUrl, flexContent, packageId, stickerId,
            sender, senderType, sentAt, status, 0.0, isRead,
        )
    }
}
