/*
 * A Moshi-mapped chat user whose only required field is id, read from userId; senderType maps to
 * type, and the other two fields may be null.
 */
package com.linecorp.renvizo.pushnotification.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatNotificationUser(
    @Json(name = "userId")
    val id: String,
    @Json(name = "displayName")
    val displayName: String?,
    @Json(name = "pictureUrl")
    val pictureUrl: String?,
    @Json(name = "senderType")
    val type: String?
)
