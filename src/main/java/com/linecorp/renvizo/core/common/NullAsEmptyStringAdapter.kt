/*
 * Treats null strings as empty in both directions: JSON null reads as "" and a null value writes
 * "". The factory supplies this one adapter only for String types annotated NullAsEmptyString.
 */
package com.linecorp.renvizo.core.common

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Type

object NullAsEmptyStringAdapter : JsonAdapter<String?>() {

    override fun toJson(writer: JsonWriter, s: String?) {
        writer.value(s ?: "");
    }

    @FromJson
    override fun fromJson(reader: JsonReader): String? {
        // The null token must still be consumed, or the reader would stay on it.
        return if (reader.peek() !== JsonReader.Token.NULL) reader.nextString() else "".also { reader.nextNull<Unit>() }
    }

    fun factory(): JsonAdapter.Factory = JsonAdapter.Factory { type: Type, annotations: Set<Annotation>, _: Moshi ->
        if (Types.getRawType(type) != String::class.java) {
            return@Factory null
        }
        if (annotations.contains(NullAsEmptyString())) NullAsEmptyStringAdapter else null
    }
}
