/*
 * Converts FirebaseChatNotification.Data to and from a JSON object with Moshi, one key per
 * property. The constructor asks the given Moshi for one adapter per value type, and fromJson and
 * toJson pass each key's value through those adapters. fromJson stores values in local nullable
 * variables while it walks the object, then builds Data only after endObject, so a missing key is
 * reported at the end rather than mid-stream. toJson writes all ten keys in a fixed order,
 * including adminJustRead, the only property allowed to be null.
 */
package com.linecorp.renvizo.pushnotification.domain.model

import app.chat2.SenderType
import com.linecorp.renvizo.common.network.typeadapter.NanoUnixTimestamp
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.chat.thread.FollowAction
import time.DateTime

class FirebaseChatNotification_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FirebaseChatNotification.Data>() {
    /**
     * selectName returns a name's index in this list, and the when branches in fromJson are
     * numbered to match, so adding or reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adminJustRead", "channelId",
            "isRead", "lastMessage", "senderType", "timestamp", "unreadCount", "userJustSent",
            "userReadAt", "userStatus")

    /**
     * The boxed Boolean class lets this adapter read JSON null for adminJustRead; the last
     * argument is the field name Moshi uses in its error message if it cannot find an adapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "adminJustRead")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "channelId")

    /**
     * Shared by isRead and userJustSent, so both read and write the same way.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isRead")

    private val chatNotificationLastMessageAdapter: JsonAdapter<ChatNotificationLastMessage> = moshi.adapter(ChatNotificationLastMessage::class.java,
        emptySet(), "lastMessage")

    private val senderTypeAdapter: JsonAdapter<SenderType> =
            moshi.adapter(SenderType::class.java, emptySet(), "senderType")

    /**
     * The NanoUnixTimestamp qualifier means DateTime values go through whatever adapter this Moshi
     * instance registers for that qualifier; timestamp and userReadAt share it.
     */
    private val instantAtNanoUnixTimestampAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java,
        setOf(NanoUnixTimestamp()), "timestamp")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "unreadCount")

    private val threadUserStatusAdapter: JsonAdapter<FollowAction> = moshi.adapter(FollowAction::class.java,
        emptySet(), "userStatus")

    /**
     * 51 is the exact length of the result, GeneratedJsonAdapter(FirebaseChatNotification.Data),
     * and serves only as the builder's starting capacity.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("FirebaseChatNotification.Data").append(')')
    }

    override fun fromJson(reader: JsonReader): FirebaseChatNotification.Data {
        // Every local starts as null, so after the loop null means the key never appeared; a
        // duplicate key just overwrites the earlier value.
        var channelId1: String? = null
        var isRead1: Boolean? = null
        var lastMessage1: ChatNotificationLastMessage? = null
        var senderType1: SenderType? = null
        var timestamp1: DateTime? = null
        var unreadCount1: Int? = null
        var userJustSent1: Boolean? = null
        var userReadAt1: DateTime? = null
        var userStatus1: FollowAction? = null
        var adminJustRead1: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name not in options gives -1, and both the name and its whole value are
                    // skipped, even when the value is a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                // adminJustRead is the only field where a JSON null is kept as null rather than
                // raising an error.
                0 -> adminJustRead1 = nullableBooleanAdapter.fromJson(reader)
                // An explicit JSON null for a required key fails at once; for example,
                // "channelId": null throws unexpectedNull, naming both the property and the JSON
                // key.
                1 -> channelId1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId",
                        "channelId", reader)
                2 -> isRead1 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRead",
                        "isRead", reader)
                3 -> lastMessage1 = chatNotificationLastMessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastMessage",
                        "lastMessage", reader)
                4 -> senderType1 = senderTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderType",
                        "senderType", reader)
                5 -> timestamp1 = instantAtNanoUnixTimestampAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                6 -> unreadCount1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unreadCount",
                        "unreadCount", reader)
                7 -> userJustSent1 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userJustSent",
                        "userJustSent", reader)
                8 -> userReadAt1 = instantAtNanoUnixTimestampAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userReadAt", "userReadAt", reader)
                9 -> userStatus1 = threadUserStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userStatus",
                        "userStatus", reader)
            }
        }
        reader.endObject()
        // A required key that never appeared throws missingProperty here; for example, an object
        // with every key except unreadCount fails on unreadCount, while a missing adminJustRead
        // just stays null.
        return FirebaseChatNotification.Data(
            adminJustRead = adminJustRead1,
            channelId = channelId1 ?: throw Util.missingProperty("channelId", "channelId", reader),
            isRead = isRead1 ?: throw Util.missingProperty("isRead", "isRead", reader),
            lastMessage = lastMessage1 ?: throw Util.missingProperty("lastMessage", "lastMessage", reader),
            senderType = senderType1 ?: throw Util.missingProperty("senderType", "senderType", reader),
            timestamp = timestamp1 ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            unreadCount = unreadCount1 ?: throw Util.missingProperty("unreadCount", "unreadCount", reader),
            userJustSent = userJustSent1 ?: throw Util.missingProperty("userJustSent", "userJustSent", reader),
            userReadAt = userReadAt1 ?: throw Util.missingProperty("userReadAt", "userReadAt", reader),
            userStatus = userStatus1 ?: throw Util.missingProperty("userStatus", "userStatus", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FirebaseChatNotification.Data?) {
        // A null Data is rejected rather than written; wrapping this adapter with nullSafe() is
        // how callers allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("adminJustRead")
        // adminJustRead may be null, so it goes through the nullable adapter; every other property
        // is non-null.
        nullableBooleanAdapter.toJson(writer, value_.adminJustRead)
        writer.name("channelId")
        stringAdapter.toJson(writer, value_.channelId)
        writer.name("isRead")
        booleanAdapter.toJson(writer, value_.isRead)
        writer.name("lastMessage")
        chatNotificationLastMessageAdapter.toJson(writer, value_.lastMessage)
        writer.name("senderType")
        senderTypeAdapter.toJson(writer, value_.senderType)
        writer.name("timestamp")
        instantAtNanoUnixTimestampAdapter.toJson(writer, value_.timestamp)
        writer.name("unreadCount")
        intAdapter.toJson(writer, value_.unreadCount)
        writer.name("userJustSent")
        booleanAdapter.toJson(writer, value_.userJustSent)
        writer.name("userReadAt")
        instantAtNanoUnixTimestampAdapter.toJson(writer, value_.userReadAt)
        writer.name("userStatus")
        threadUserStatusAdapter.toJson(writer, value_.userStatus)
        writer.endObject()
    }
}
