/*
 * Reads and writes GettingStartedStepsResponse as JSON through Moshi, handling only the "data" key
 * and handing the nested object to an adapter for GettingStartedStepsResponseData that the Moshi
 * instance supplies. fromJson walks one JSON object, skips unknown keys and rejects a null or
 * missing "data". toJson writes back an object that holds only "data".
 */
package com.linecorp.renvizo.onboarding.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class GettingStartedStepsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GettingStartedStepsResponse>() {

    /**
     * selectName returns 0 for "data" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val gettingStartedStepsResponseDataAdapter:
            JsonAdapter<GettingStartedStepsResponseData> =
        moshi.adapter(GettingStartedStepsResponseData::class.java, emptySet(), "data")

    override fun toString(): String =
            buildString(49) {
                append("GeneratedJsonAdapter(").append("GettingStartedStepsResponse").append(')')
            }

    override fun fromJson(reader: JsonReader): GettingStartedStepsResponse {
        var data: GettingStartedStepsResponseData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If "data" appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    data = gettingStartedStepsResponseDataAdapter.fromJson(reader)
                    if (data == null) {
                        // An explicit JSON null fails here at once instead of being treated as
                        // absent.
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When "data" was never seen, missingProperty is thrown after the whole object has been
        // consumed.
        return GettingStartedStepsResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GettingStartedStepsResponse?) {
        // Null values are rejected, so writing a nullable value needs the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        gettingStartedStepsResponseDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
