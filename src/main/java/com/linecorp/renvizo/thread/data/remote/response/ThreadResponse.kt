/*
 * Models one thread as Gson reads it from JSON, with each field keyed by its SerializedName value,
 * and turns it into a ThreadSummary for the rest of the app. The nested user supplies the picture,
 * name and id, while lastMessage may be absent.
 */
package com.linecorp.renvizo.thread.data.remote.response

import com.google.gson.annotations.SerializedName
import app.chat2.MessageType
import spam.detection.SpamMode
import app.chat.thread.ThreadSummary

data class ThreadResponse(
    @SerializedName("channelId")
    val channelId: String,
    @SerializedName("isRead")
    val isRead: Boolean,
    @SerializedName("lastMessage")
    val lastMessage: LastMessageResponse?,
    @SerializedName("tags")
    val tags: List<String>,
    @SerializedName("threadId")
    val threadId: String,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("unreadCount")
    val unreadCount: Int,
    @SerializedName("user")
    val user: UserResponse,
    @SerializedName("userStatus")
    val userStatus: String,
    @SerializedName("userReadAt")
    val userReadAt: Long,
    @SerializedName("isSpammer")
    val isSpammer: Boolean,
) {
    /**
     * Builds the same mapping as the toEntity extension in FetchThreadResponseKt, so a field added
     * here needs adding there too. A null lastMessage gives empty text, an empty sender and an
     * empty type name, and isSpammer picks Spam or Default.
     */
    fun toDomainModel(): ThreadSummary = ThreadSummary(
        id = this.threadId,
        pictureUrl = this.user.pictureUrl,
        displayName = this.user.displayName,
        messageText = this.lastMessage?.text ?: "",
        messageType = MessageType.fromName(this.lastMessage?.type ?: ""),
        messageFrom = this.lastMessage?.sender ?: "",
        timestamp = this.timestamp,
        userId = this.user.userId,
        userStatus = this.userStatus,
        userReadAt = this.userReadAt,
        tags = this.tags,
        channelId = this.channelId,
        isRead = this.isRead,
        unreadCount = this.unreadCount,
        spamMode = if (this.isSpammer) {
            SpamMode.Spam
        } else {
            SpamMode.Default
        }
    )
}
