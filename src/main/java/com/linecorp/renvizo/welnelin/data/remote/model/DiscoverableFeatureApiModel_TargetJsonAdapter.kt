/*
 * Reads and writes one DiscoverableFeatureApiModel.Target as a JSON object with the string keys
 * type and link. fromJson collects both values, skipping unknown keys, and then constructs the
 * Target; toJson writes the two keys back in that order. Both properties are required and non-null
 * in each direction.
 */
package com.linecorp.renvizo.welnelin.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiscoverableFeatureApiModel_TargetJsonAdapter(moshi: Moshi) : JsonAdapter<DiscoverableFeatureApiModel.Target>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "link")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("DiscoverableFeatureApiModel.Target").append(')') }

  override fun fromJson(reader: JsonReader): DiscoverableFeatureApiModel.Target {
    var type: String? = null
    var link: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching entry in options, or -1 for any other key.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          // An explicit null is rejected at once, while an absent key is only caught when the
          // Target is built below.
          link = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("link", "link", reader)
        }
      }
    }
    reader.endObject()
    // Neither field has a fallback, so a missing type or link fails the whole read.
    return DiscoverableFeatureApiModel.Target(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        link = link ?: throw Util.missingProperty("link", "link", reader)
    )
  }

  override fun toJson(writer: JsonWriter, target: DiscoverableFeatureApiModel.Target?) {
    if (target == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, target.type)
    writer.name("link")
    stringAdapter.toJson(writer, target.link)
    writer.endObject()
  }
}
