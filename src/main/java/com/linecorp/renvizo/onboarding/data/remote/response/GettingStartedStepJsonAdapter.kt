/*
 * Reads and writes GettingStartedStep with Moshi's streaming API. fromJson matches each key
 * against a fixed option table and keeps the values in nullable locals. It builds the object only
 * after the whole JSON object has been read, so key order does not matter. A null value for a
 * known key fails at once, a missing key fails when the object is built, and unknown keys are
 * skipped. toJson always writes the five keys in a fixed order and throws on a null value.
 */
package com.linecorp.renvizo.onboarding.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GettingStartedStepJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GettingStartedStep>() {
  /**
   * The order here sets the index that selectName returns and must match the when branches in
   * fromJson: action is 0 and done is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "topic", "description",
      "name", "done")

  /**
   * One String adapter is shared by all four string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "action")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "done")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("GettingStartedStep").append(')')
  }

  public override fun fromJson(reader: JsonReader): GettingStartedStep {
    var action: String? = null
    var topic: String? = null
    var description: String? = null
    var name: String? = null
    // Each local stays null until its key is read, so null here means the key was absent.
    var done: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action",
            reader)
        1 -> topic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topic", "topic",
            reader)
        2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        4 -> done = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("done", "done",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears more than once, the last value wins, because each branch simply overwrites
    // its local.
    return GettingStartedStep(
        action = action ?: throw Util.missingProperty("action", "action", reader),
        topic = topic ?: throw Util.missingProperty("topic", "topic", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        done = done ?: throw Util.missingProperty("done", "done", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GettingStartedStep?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.name("topic")
    stringAdapter.toJson(writer, value_.topic)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("done")
    booleanAdapter.toJson(writer, value_.done)
    writer.endObject()
  }
}
