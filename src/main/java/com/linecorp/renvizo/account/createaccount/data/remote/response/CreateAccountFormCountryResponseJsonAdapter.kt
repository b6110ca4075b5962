/*
 * Parses and writes CreateAccountFormCountryResponse as an object holding one data array. The list
 * is handed to a Moshi list adapter whose elements go through CreateAccountFormCountryApiModel's
 * adapter, so each entry gets that adapter's missing-field and null checks. Unknown keys are
 * skipped, and a data key that is absent or null throws.
 */
package com.linecorp.renvizo.account.createaccount.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
class CreateAccountFormCountryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateAccountFormCountryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Built from a parameterized List type, so Moshi resolves the element adapter from the model
   * class.
   */
  private val listOfCreateAccountFormCountryApiModelAdapter: JsonAdapter<List<CreateAccountFormCountryApiModel>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      CreateAccountFormCountryApiModel::class.java), emptySet(), "data")

  override fun fromJson(reader: JsonReader): CreateAccountFormCountryResponse {
    var data_: List<CreateAccountFormCountryApiModel>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array yields an empty list and passes; only a null value fails here.
        0 -> data_ = listOfCreateAccountFormCountryApiModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateAccountFormCountryResponse(
        data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CreateAccountFormCountryResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfCreateAccountFormCountryApiModelAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
    append("GeneratedJsonAdapter(").append("CreateAccountFormCountryResponse").append(')')
  }
}
