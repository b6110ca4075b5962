/*
 * Gson-mapped record of one stored chat message from the server, holding the message body with its
 * channel, thread, bucket links, sender and timestamp; toEntity turns it into a local ChatMessage.
 */
package com.linecorp.renvizo.chat.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * toEntity treats timestamp as milliseconds and converts it to nanoseconds for both sentAt and the
 * read check.
 */
data class ChatMessageResponse(
    @SerializedName("channelId")
    val channelId: String,
    @SerializedName("threadId")
    val threadId: String,
    @SerializedName("messageId")
    val messageId: String,
    @SerializedName("bucketId")
    val bucketId: String,
    @SerializedName("nextBucketId")
    val nextBucketId: String,
    @SerializedName("prevBucketId")
    val prevBucketId: String,
    @SerializedName("message")
    val message: Message,
    @SerializedName("sender")
    val sender: String,
    @SerializedName("senderType")
    val senderType: String,
    @SerializedName("timestamp")
    val timestamp: Long,
)
