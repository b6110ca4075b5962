/*
 * Holds a global push notification as a type, a channel id and a parsed GlobalNotification, and
 * builds one from a flat string map whose data entry holds JSON text.
 */
package com.linecorp.renvizo.pushnotification.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
data class FirebaseGlobalNotification(
    @Json(name = "type") override val type: String,

    @Json(name = "channelId") override val channelId: String,

    @Json(name = "data") override val data: GlobalNotification,

    ) : FirebaseNotification<GlobalNotification> {
    companion object {
        fun fromMap(map: Map<String, String>, moshi: Moshi): FirebaseGlobalNotification {
            val type = map["type"]!!
            // channel_id takes priority and channelId is only a fallback; if both are missing, the
            // !! below throws.
            val channelId = map["channel_id"] ?: map["channelId"]
            // Throws if data is missing or decodes to JSON null.
            val data = moshi.adapter(GlobalNotification::class.java).fromJson(map["data"]!!)!!
            return FirebaseGlobalNotification(
                type,
                channelId!!,
                data
            )
        }
    }
}
