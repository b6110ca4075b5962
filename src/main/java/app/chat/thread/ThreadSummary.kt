/*
 * Holds one chat thread's summary: its last message, the user's read state, its tags and its spam
 * category. The companion's invoke takes the field names the response mappers use. It passes them
 * in the same order to the constructor, and the category that the constructor defaults must be
 * given there explicitly.
 */
package app.chat.thread

import app.chat2.MessageType
import java.io.Serializable
import spam.detection.SpamMode

/**
 * userStatus, tags, isRead and unreadCount are var, so mutating them changes the generated equals
 * and hashCode. Java serialization also needs MessageType and SpamMode to be serializable.
 */
data class ThreadSummary(
    val threadId: String,
    val pictureUrl: String,
    val displayName: String,
    val lastMessage: String,
    val lastMessageType: MessageType,
    val lastMessageSender: String,
    val timestamp: Long,
    val userId: String,
    var userStatus: String,
    val userReadAt: Long,
    var tags: List<String>,
    val channelId: String,
    var isRead: Boolean,
    var unreadCount: Int,
    val category: SpamMode = SpamMode.Default,
) : Serializable {
    /**
     * Prints under the name Thread rather than ThreadSummary, listing every constructor field in
     * order.
     */
    override fun toString(): String =
        "Thread(threadId=$threadId, pictureUrl=$pictureUrl, displayName=$displayName, lastMessage=$lastMessage" +
            ", lastMessageType=$lastMessageType, lastMessageSender=$lastMessageSender, timestamp=$timestamp" +
            ", userId=$userId, userStatus=$userStatus, userReadAt=$userReadAt, tags=$tags, channelId=$channelId" +
            ", isRead=$isRead, unreadCount=$unreadCount, category=$category)"

    companion object {
        /** A thread under the names that the server responses' mappers give its fields. */
        operator fun invoke(
            id: String, pictureUrl: String, displayName: String, messageText: String, messageType: MessageType,
            messageFrom: String, timestamp: Long, userId: String, userStatus: String, userReadAt: Long,
            tags: List<String>, channelId: String, isRead: Boolean, unreadCount: Int, spamMode: SpamMode,
        ) = ThreadSummary(
            id, pictureUrl, displayName, messageText, messageType, messageFrom, timestamp, userId, userStatus,
            userReadAt, tags, channelId, isRead, unreadCount, spamMode,
        )
    }
}
