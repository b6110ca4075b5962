/*
 * Reads and writes CreateAccountFormCountryApiModel as a JSON object with two string fields.
 * fromJson matches each name against the options table, stores the values it recognises and skips
 * the rest. It builds the model only after endObject, so a missing or null field throws. toJson
 * writes both fields in a fixed order through one shared string adapter.
 */
package com.linecorp.renvizo.account.createaccount.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
class CreateAccountFormCountryApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateAccountFormCountryApiModel>() {
  /**
   * Indexes 0 and 1 here drive the when branches in fromJson, so reordering these names would swap
   * the fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("legalCountryCode", "legalCountryName")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "legalCountryCode")

  override fun fromJson(reader: JsonReader): CreateAccountFormCountryApiModel {
    var legalCountryCode: String? = null
    var legalCountryName: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once instead of leaving the field unset.
        0 -> legalCountryCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("legalCountryCode", "legalCountryCode", reader)
        1 -> legalCountryName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("legalCountryName", "legalCountryName", reader)
        -1 -> {
          // Unknown keys are skipped along with their values, so extra fields do not break
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value read is kept.
    return CreateAccountFormCountryApiModel(
        legalCountryCode ?: throw Util.missingProperty("legalCountryCode", "legalCountryCode",
            reader),
        legalCountryName ?: throw Util.missingProperty("legalCountryName", "legalCountryName",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CreateAccountFormCountryApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("legalCountryCode")
    stringAdapter.toJson(writer, value.legalCountryCode)
    writer.name("legalCountryName")
    stringAdapter.toJson(writer, value.legalCountryName)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
    append("GeneratedJsonAdapter(").append("CreateAccountFormCountryApiModel").append(')')
  }
}
