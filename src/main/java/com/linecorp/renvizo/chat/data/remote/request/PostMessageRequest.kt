package com.linecorp.renvizo.chat.data.remote.request

import com.google.gson.annotations.SerializedName
import com.linecorp.renvizo.chat.data.remote.response.Message

/**
 * Body for posting messages; Gson writes each field under its SerializedName key.
 */
data class PostMessageRequest(
    @SerializedName("to")
    val to: String,
    @SerializedName("messages")
    val messages: List<Message>,
) {
    companion object {
        /** A request under the names that the notification's quick reply gives: the thread is the recipient. */
        operator fun invoke(chatId: String, messages: List<Message>) = PostMessageRequest(to = chatId, messages = messages)
    }
}
