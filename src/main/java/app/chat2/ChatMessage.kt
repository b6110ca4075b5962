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
) : Serializable
