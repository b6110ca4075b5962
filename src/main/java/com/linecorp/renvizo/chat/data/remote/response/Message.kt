/*
 * Gson-mapped message body used both for posting and for fetched messages; only type is required,
 * and which optional fields are filled depends on it.
 */
package com.linecorp.renvizo.chat.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * When parsing, packageId and stickerId also accept the packageID and stickerID spellings; Gson
 * writes only the primary names.
 */
data class Message(
    @SerializedName("type")
    val type: String,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("originalContentUrl")
    val originalContentUrl: String? = null,
    @SerializedName("previewImageUrl")
    val previewImageUrl: String? = null,
    @SerializedName("altText")
    val altText: String? = null,
    @SerializedName("contents")
    val contents: Map<String, Any>? = null,
    @SerializedName("packageId", alternate = ["packageID"])
    val packageId: String? = null,
    @SerializedName("stickerId", alternate = ["stickerID"])
    val stickerId: String? = null,
) {
    companion object {
        /** A message under the names that the notification's quick reply gives: the body is its text. */
        operator fun invoke(type: String, body: String) = Message(type = type, text = body)
    }
}
