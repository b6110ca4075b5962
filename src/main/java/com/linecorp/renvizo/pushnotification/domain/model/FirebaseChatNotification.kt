/*
 * Represents a chat push notification that arrives as a flat string map and holds a nested Data
 * record. fromMap copies type, channelId and threadId as they are. The data and user entries hold
 * JSON text, which fromMap decodes with adapters from the given Moshi instance. Whichever Moshi
 * instance is passed decides how the nested types, including the timestamp fields, are converted.
 */
package com.linecorp.renvizo.pushnotification.domain.model

import app.chat2.SenderType
import app.chat.thread.FollowAction
import time.DateTime
import com.linecorp.renvizo.common.network.typeadapter.NanoUnixTimestamp
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
data class FirebaseChatNotification(
        @Json(name = "data") override val data: Data,
        @Json(name = "type") override val type: String,
        @Json(name = "user") val user: ChatNotificationUser,
        @Json(name = "channelId") override val channelId: String,
        @Json(name = "threadId") val threadId: String
) : FirebaseNotification<FirebaseChatNotification.Data> {

        companion object {
                /**
                 * Every one of the five keys must be present. A missing key, or JSON text that
                 * decodes to null, ends in a NullPointerException from !!. Malformed JSON text
                 * fails inside the adapter's fromJson.
                 */
                fun fromMap(map: Map<String, String>, moshi: Moshi): FirebaseChatNotification {
                        val type = map["type"]!!
                        val channelId = map["channelId"]!!
                        val threadId = map["threadId"]!!

                        val dataAdapter = moshi.adapter(FirebaseChatNotification.Data::class.java)
                        // The data entry is itself a JSON string, so it needs its own parse rather
                        // than a plain lookup like the three keys above.
                        val data = dataAdapter.fromJson(map["data"]!!)!!
                        val userAdapter = moshi.adapter(ChatNotificationUser::class.java)
                        val user = userAdapter.fromJson(map["user"]!!)!!

                        return FirebaseChatNotification(
                                data,
                                type,
                                user,
                                channelId,
                                threadId
                        )
                }
        }

        /**
         * adminJustRead is the only nullable field, so it may be absent or null. Every other field
         * must decode to a value. The two DateTime fields carry NanoUnixTimestamp, so their
         * conversion depends on the adapter that Moshi supplies for that annotation.
         */
        @JsonClass(generateAdapter = true)
        data class Data(
                @Json(name = "adminJustRead") val adminJustRead: Boolean?,
                @Json(name = "channelId") val channelId: String,
                @Json(name = "isRead") val isRead: Boolean,
                @Json(name = "lastMessage") val lastMessage: ChatNotificationLastMessage,
                @Json(name = "senderType") val senderType: SenderType,
                @Json(name = "timestamp") @NanoUnixTimestamp val timestamp: DateTime,
                @Json(name = "unreadCount") val unreadCount: Int,
                @Json(name = "userJustSent") val userJustSent: Boolean,
                @Json(name = "userReadAt") @NanoUnixTimestamp val userReadAt: DateTime,
                @Json(name = "userStatus") val userStatus: FollowAction
        )
}
