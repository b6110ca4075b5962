/*
 * Reads and writes FirebaseGlobalNotification as a JSON object with the keys type, channelId and
 * data, using Moshi adapters that the constructor looks up once. fromJson stores each key's value
 * in a local while it walks the object, skips unknown keys, and builds the notification only after
 * endObject. toJson writes all three keys, always in the same order.
 */
package com.linecorp.renvizo.pushnotification.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FirebaseGlobalNotificationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FirebaseGlobalNotification>() {
    /**
     * Indices 0 to 2 in this list match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "channelId",
            "data")

    /**
     * Used for both type and channelId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    private val globalNotificationAdapter: JsonAdapter<GlobalNotification> = moshi.adapter(GlobalNotification::class.java,
        emptySet(), "data")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("FirebaseGlobalNotification").append(')')
    }

    override fun fromJson(reader: JsonReader): FirebaseGlobalNotification {
        var type1: String? = null
        var channelId1: String? = null
        var data_1: GlobalNotification? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                1 -> channelId1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId",
                        "channelId", reader)
                // Errors for this key name the Kotlin property data_ together with the JSON key
                // data.
                2 -> data_1 = globalNotificationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
            }
        }
        reader.endObject()
        // Each of the three keys is required: a missing key throws missingProperty here, and an
        // explicit JSON null has already failed in the loop with unexpectedNull.
        return FirebaseGlobalNotification(
            type = type1 ?: throw Util.missingProperty("type", "type", reader),
            channelId = channelId1 ?: throw Util.missingProperty("channelId", "channelId", reader),
            data = data_1 ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FirebaseGlobalNotification?) {
        // A null input is rejected; nullSafe() is the way to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("channelId")
        stringAdapter.toJson(writer, value_.channelId)
        writer.name("data")
        globalNotificationAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
