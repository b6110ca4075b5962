/*
 * Converts a WelneLinApiModel to and from a JSON object whose only recognized key is
 * discovery_features; other keys are skipped. The list is read and written by an adapter obtained
 * from Moshi for a List of DiscoverableFeatureApiModel, so each element goes through whatever
 * adapter Moshi supplies for that element type.
 */
package com.linecorp.renvizo.welnelin.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WelneLinApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<WelneLinApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("discovery_features")

  /**
   * Requested with a parameterized List type so that Moshi resolves an adapter for the element
   * type rather than for a raw list.
   */
  private val listOfDiscoverableFeatureApiModelAdapter:
      JsonAdapter<List<DiscoverableFeatureApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DiscoverableFeatureApiModel::class.java), emptySet(), "discoveryFeatures")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("WelneLinApiModel").append(')') }

  override fun fromJson(reader: JsonReader): WelneLinApiModel {
    var discoveryFeatures: List<DiscoverableFeatureApiModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null list fails, and the error carries both the Kotlin name and the JSON key. An
          // empty array yields an empty list and passes.
          discoveryFeatures = listOfDiscoverableFeatureApiModelAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("discoveryFeatures", "discovery_features", reader)
        }
      }
    }
    reader.endObject()
    return WelneLinApiModel(
        discoveryFeatures = discoveryFeatures ?:
            throw Util.missingProperty("discoveryFeatures", "discovery_features", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: WelneLinApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("discovery_features")
    listOfDiscoverableFeatureApiModelAdapter.toJson(writer, value.discoveryFeatures)
    writer.endObject()
  }
}
