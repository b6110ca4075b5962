/*
 * Reads and writes ErrorResponse with Moshi. The nested "error" object goes to the adapter Moshi
 * supplies for ErrorCodeResponse, so that adapter's own field checks also apply inside it.
 */
package com.linecorp.renvizo.common.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.Util

class ErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error")
    private val errorCodeResponseAdapter: JsonAdapter<ErrorCodeResponse> =
        moshi.adapter(com.linecorp.renvizo.common.data.remote.response.ErrorCodeResponse::class.java,
            emptySet(), "error")

    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(").append("ErrorResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): ErrorResponse {
        reader.beginObject()
        var error: ErrorCodeResponse? = null
        while (reader.hasNext()) {
            // Index 0 is the only known key, and any other key is skipped, so
            // {"error":{...},"extra":1} still parses.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> error = errorCodeResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("error", "error", reader)
            }
        }
        reader.endObject()

        // An absent "error" key throws missingProperty here, after the whole object has been
        // consumed; an explicit null was already rejected inside the loop.
        var result = ErrorResponse(
            error = error ?: throw Util.missingProperty("error", "error", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        errorCodeResponseAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
