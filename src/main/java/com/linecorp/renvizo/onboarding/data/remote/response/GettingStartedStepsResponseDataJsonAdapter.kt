/*
 * Reads and writes GettingStartedStepsResponseData with Moshi in the same way as the step adapter.
 * Keys are matched by index, collected in nullable locals and checked after endObject, and unknown
 * keys are skipped. The tutorials array is handed to a List adapter obtained from Moshi, which
 * reads each element with the adapter Moshi holds for GettingStartedStep. The JSON keys are
 * snake_case, while the error calls also name the Kotlin properties.
 */
package com.linecorp.renvizo.onboarding.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GettingStartedStepsResponseDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GettingStartedStepsResponseData>() {
  /**
   * Indices 0 to 2 select the when branches in fromJson. The strings are JSON keys, not property
   * names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("first_order", "liff_url",
      "tutorials")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "firstOrder")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "liffUrl")

  /**
   * The parameterized type List<GettingStartedStep> lets Moshi look up the element adapter at
   * runtime.
   */
  private val listOfGettingStartedStepAdapter: JsonAdapter<List<GettingStartedStep>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GettingStartedStep::class.java),
      emptySet(), "tutorials")

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("GettingStartedStepsResponseData").append(')')
  }

  public override fun fromJson(reader: JsonReader): GettingStartedStepsResponseData {
    var firstOrder: Boolean? = null
    var liffUrl: String? = null
    var tutorials: List<GettingStartedStep>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> firstOrder = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstOrder",
            "first_order", reader)
        1 -> liffUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liffUrl",
            "liff_url", reader)
        // A null tutorials value fails, but an empty array is accepted and yields an empty list.
        2 -> tutorials = listOfGettingStartedStepAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("tutorials", "tutorials", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GettingStartedStepsResponseData(
        firstOrder = firstOrder ?: throw Util.missingProperty("firstOrder", "first_order",
            reader),
        liffUrl = liffUrl ?: throw Util.missingProperty("liffUrl", "liff_url", reader),
        tutorials = tutorials ?: throw Util.missingProperty("tutorials", "tutorials", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GettingStartedStepsResponseData?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first_order")
    booleanAdapter.toJson(writer, value_.firstOrder)
    writer.name("liff_url")
    stringAdapter.toJson(writer, value_.liffUrl)
    writer.name("tutorials")
    listOfGettingStartedStepAdapter.toJson(writer, value_.tutorials)
    writer.endObject()
  }
}
