/*
 * Reads and writes ErrorCodeResponse with Moshi. It matches the two keys through a prebuilt
 * Options table and uses one String adapter for both fields. Both fields are required: an explicit
 * null fails while the value is read, and a missing key fails once the object ends.
 */
package com.linecorp.renvizo.common.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.Util

class ErrorCodeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorCodeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_error", "code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "_error")

    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("ErrorCodeResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): ErrorCodeResponse {
        reader.beginObject()
        var _error: String? = null
        var code: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 for "_error", 1 for "code") or -1
            // for any other key, whose name and value are both skipped; a repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> _error = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("_error", "_error", reader)
                1 -> code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
            }
        }
        reader.endObject()

        // For example, {"code":"x"} leaves _error null here, so missingProperty is thrown for
        // "_error".
        var result = ErrorCodeResponse(
            _error = _error ?: throw Util.missingProperty("_error", "_error", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ErrorCodeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_error")
        stringAdapter.toJson(writer, value_._error)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
