/*
 * A Moshi-mapped chat message in which only sender and type must be non-null and every other field
 * may be absent or null. Several JSON keys (sender, packageId, originalContentUrl,
 * previewImageUrl) differ from the Kotlin property names.
 */
package com.linecorp.renvizo.pushnotification.domain.model

import app.chat2.MessageType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatNotificationLastMessage(
    @Json(name = "id")
    val id: String?,
    @Json(name = "sender")
    val senderUserId: String,
    @Json(name = "text")
    val text: String?,
    @Json(name = "type")
    val type: MessageType,
    @Json(name = "stickerId")
    val stickerId: String?,
    @Json(name = "packageId")
    val stickerPackageId: String?,
    @Json(name = "stickerResourceType")
    val stickerResourceType: String?,
    @Json(name = "originalContentUrl")
    val imageOriginalContentUrl: String?,
    @Json(name = "previewImageUrl")
    val imagePreviewImageUrl: String?
)
