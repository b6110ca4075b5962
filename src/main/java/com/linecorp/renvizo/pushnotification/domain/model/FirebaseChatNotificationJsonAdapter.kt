/*
 * Reads and writes FirebaseChatNotification as a JSON object with five keys. fromJson matches each
 * key to an index through the options table and hands the value to the adapter for that field. It
 * accepts keys in any order and skips unknown ones. It builds the object only after the closing
 * brace, so each missing field is reported then. toJson writes the five keys in a fixed order, and
 * one String adapter serves type, channelId and threadId.
 */
package com.linecorp.renvizo.pushnotification.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "UNCHECKED_CAST")
class FirebaseChatNotificationJsonAdapter(moshi: Moshi) : JsonAdapter<FirebaseChatNotification>() {
    /**
     * The index of each name here must match the when branches 0 to 4 in fromJson. Reordering this
     * list would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "type", "user", "channelId",
            "threadId")

    private val dataAdapter: JsonAdapter<FirebaseChatNotification.Data> =
            moshi.adapter(FirebaseChatNotification.Data::class.java, emptySet(), "data")

    /**
     * The "type" argument only labels lookup errors. The same adapter is reused for channelId and
     * threadId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val chatNotificationUserAdapter: JsonAdapter<ChatNotificationUser> =
            moshi.adapter(ChatNotificationUser::class.java, emptySet(), "user")

    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").
            append("FirebaseChatNotification").append(')') }

    override fun fromJson(reader: JsonReader): FirebaseChatNotification {
        var data: FirebaseChatNotification.Data? = null
        var type: String? = null
        var user: ChatNotificationUser? = null
        var channelId: String? = null
        var threadId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. A key present
            // with an explicit JSON null throws unexpectedNull at once, rather than being treated
            // as missing.
            when (reader.selectName(options)) {
                // "data_" is the property name reported in the error, while "data" is the JSON
                // key.
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                        reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                2 -> user = chatNotificationUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
                        "user", reader)
                3 -> channelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId",
                        "channelId", reader)
                4 -> threadId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("threadId",
                        "threadId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next key, so
                    // unknown fields such as extra metadata are ignored without failing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and missingProperty then throws for the
        // first such field, in this listed order.
        return FirebaseChatNotification(
                data = data ?: throw Util.missingProperty("data_", "data", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                user = user ?: throw Util.missingProperty("user", "user", reader),
                channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
                threadId = threadId ?: throw Util.missingProperty("threadId", "threadId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FirebaseChatNotification?) {
        // This adapter does not accept null; wrapping it with nullSafe() handles null values
        // before this method is reached.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // The output order is always data, type, user, channelId, threadId, whatever order the
        // input had.
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("user")
        chatNotificationUserAdapter.toJson(writer, value_.user)
        writer.name("channelId")
        stringAdapter.toJson(writer, value_.channelId)
        writer.name("threadId")
        stringAdapter.toJson(writer, value_.threadId)
        writer.endObject()
    }
}
