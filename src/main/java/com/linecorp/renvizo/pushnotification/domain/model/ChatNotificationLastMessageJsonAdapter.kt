/*
 * Converts ChatNotificationLastMessage to and from JSON using Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed option table by index and keeps values in local
 * nullables. It skips unknown keys and builds the data class only after the object closes,
 * throwing if sender or type was null or never appeared. toJson writes all nine keys in the same
 * order as the table, passing optional values to the nullable adapter even when they are null.
 */
package com.linecorp.renvizo.pushnotification.domain.model

import app.chat2.MessageType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

public class ChatNotificationLastMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatNotificationLastMessage>() {
  /**
   * selectName returns each name's position in this table, so the order must match the numbered
   * branches in fromJson; reordering would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "sender", "text", "type",
      "stickerId", "packageId", "stickerResourceType", "originalContentUrl",
      "previewImageUrl")

  /**
   * This one nullable String adapter serves all seven optional fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Used only for sender; fromJson still null-checks what it returns.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "senderUserId")

  private val chatMessageTypeAdapter: JsonAdapter<MessageType> =
      moshi.adapter(MessageType::class.java, emptySet(), "type")

  /**
   * Capacity 49 is the exact output length: 21 for the prefix, 27 for the class name and 1 for the
   * bracket.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ChatNotificationLastMessage").append(')') }

  /**
   * Every local starts null so that, after the loop, a key that never appeared can be told apart
   * from one that did.
   */
  public override fun fromJson(reader: JsonReader): ChatNotificationLastMessage {
    var id: String? = null
    var senderUserId: String? = null
    var text: String? = null
    var type: MessageType? = null
    var stickerId: String? = null
    var stickerPackageId: String? = null
    var stickerResourceType: String? = null
    var imageOriginalContentUrl: String? = null
    var imagePreviewImageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A known key gives its index in options and any other key gives -1; for example,
      // "packageId" gives 5 and fills stickerPackageId.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        // An explicit null for sender or type fails here with unexpectedNull, while a missing key
        // fails only at construction with missingProperty.
        1 -> senderUserId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("senderUserId",
            "sender", reader)
        2 -> text = nullableStringAdapter.fromJson(reader)
        3 -> type = chatMessageTypeAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("type",
            "type", reader)
        4 -> stickerId = nullableStringAdapter.fromJson(reader)
        5 -> stickerPackageId = nullableStringAdapter.fromJson(reader)
        6 -> stickerResourceType = nullableStringAdapter.fromJson(reader)
        7 -> imageOriginalContentUrl = nullableStringAdapter.fromJson(reader)
        8 -> imagePreviewImageUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is left positioned after this object.
    reader.endObject()
    // Required fields are checked only here, so a key that appears twice keeps its last value, and
    // a missing sender or type throws with both the property name and the JSON key.
    return ChatNotificationLastMessage(
        id = id,
        senderUserId = senderUserId ?: throw JsonErrors.missingProperty("senderUserId", "sender",
            reader),
        text = text,
        type = type ?: throw JsonErrors.missingProperty("type", "type", reader),
        stickerId = stickerId,
        stickerPackageId = stickerPackageId,
        stickerResourceType = stickerResourceType,
        imageOriginalContentUrl = imageOriginalContentUrl,
        imagePreviewImageUrl = imagePreviewImageUrl
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChatNotificationLastMessage?) {
    if (value_ == null) {
      // A top-level null is never written by this method.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written under their JSON names rather than the property names, so fromJson can read
    // the output back.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("sender")
    stringAdapter.toJson(writer, value_.senderUserId)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("type")
    chatMessageTypeAdapter.toJson(writer, value_.type)
    writer.name("stickerId")
    nullableStringAdapter.toJson(writer, value_.stickerId)
    writer.name("packageId")
    nullableStringAdapter.toJson(writer, value_.stickerPackageId)
    writer.name("stickerResourceType")
    nullableStringAdapter.toJson(writer, value_.stickerResourceType)
    writer.name("originalContentUrl")
    nullableStringAdapter.toJson(writer, value_.imageOriginalContentUrl)
    writer.name("previewImageUrl")
    nullableStringAdapter.toJson(writer, value_.imagePreviewImageUrl)
    writer.endObject()
  }
}
