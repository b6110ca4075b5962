package com.linecorp.renvizo.admin.data.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

// Moshi's reader and writer members under the shortened names that the generated adapter calls.
internal fun JsonReader.b() = beginObject()
internal fun JsonReader.j() = hasNext()
internal fun JsonReader.T(options: JsonReader.Options) = selectName(options)
internal fun JsonReader.c0() = skipName()
internal fun JsonReader.d0() = skipValue()
internal fun JsonReader.g() = endObject()
internal fun JsonWriter.b(): JsonWriter = beginObject()
internal fun JsonWriter.u(name: String): JsonWriter = name(name)
internal fun JsonWriter.i(): JsonWriter = endObject()
