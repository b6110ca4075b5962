/*
 * Reads and writes ChatNotificationUser with the same pattern as the last-message adapter. Keys
 * are matched by index into options, unknown keys are skipped, and the object is built after the
 * closing brace, throwing if userId was null or absent.
 */
package com.linecorp.renvizo.pushnotification.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

public class ChatNotificationUserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatNotificationUser>() {
  /**
   * Indices 0 to 3 drive the branches in fromJson, so this order must stay in step with them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "displayName", "pictureUrl",
      "senderType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  /**
   * Capacity 42 is the exact output length: 21 for the prefix, 20 for the class name and 1 for the
   * bracket.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ChatNotificationUser").append(')') }

  public override fun fromJson(reader: JsonReader): ChatNotificationUser {
    var id: String? = null
    var displayName: String? = null
    var pictureUrl: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null userId throws at once, whereas the other three keys accept null.
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "userId",
            reader)
        1 -> displayName = nullableStringAdapter.fromJson(reader)
        2 -> pictureUrl = nullableStringAdapter.fromJson(reader)
        3 -> type = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A userId that never appeared is caught only here, through missingProperty.
    return ChatNotificationUser(
        id = id ?: throw JsonErrors.missingProperty("id", "userId", reader),
        displayName = displayName,
        pictureUrl = pictureUrl,
        type = type
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChatNotificationUser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written in the same order as options, and the type property goes out under
    // senderType to mirror the read mapping.
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value_.id)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("pictureUrl")
    nullableStringAdapter.toJson(writer, value_.pictureUrl)
    writer.name("senderType")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
