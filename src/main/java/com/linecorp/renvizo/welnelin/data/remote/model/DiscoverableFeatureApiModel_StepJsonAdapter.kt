/*
 * Reads and writes one DiscoverableFeatureApiModel.Step as a JSON object with the keys title,
 * description and image_url. fromJson stores each value in a local variable and records in a bit
 * mask whether image_url appeared. It then builds the Step either directly or through its defaults
 * constructor, which it finds by reflection and caches in constructorRef. toJson writes the same
 * three keys back in a fixed order.
 */
package com.linecorp.renvizo.welnelin.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DiscoverableFeatureApiModel_StepJsonAdapter(moshi: Moshi) : JsonAdapter<DiscoverableFeatureApiModel.Step>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "image_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  @Volatile
  private var constructorRef: Constructor<DiscoverableFeatureApiModel.Step>? = null

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("DiscoverableFeatureApiModel.Step").append(')') }

  override fun fromJson(reader: JsonReader): DiscoverableFeatureApiModel.Step {
    var title: String? = null
    var description: String? = null
    var imageUrl: String? = null
    // Bit mask of the parameters that still need their default: every bit starts set, and only bit
    // 2 (imageUrl) is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for title throws here, while a missing title key only throws when the Step
          // is built below.
          title = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("title", "title", reader)
        }
        1 -> {
          description = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("description", "description", reader)
        }
        2 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 2).inv()
          mask0 = mask0 and -5
        }
      }
    }
    reader.endObject()
    // mask0 equals -5 only when image_url appeared. Otherwise it stays -1, and passing it to the
    // reflective constructor makes that constructor apply imageUrl's default; the trailing null
    // fills the marker slot.
    return if (mask0 == -5) {
      // All parameters with defaults are set, invoke the constructor directly
      DiscoverableFeatureApiModel.Step(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        imageUrl = imageUrl
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
      @Suppress("UNCHECKED_CAST")
      (this.constructorRef ?: DiscoverableFeatureApiModel.Step::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }).newInstance(
        title ?: throw Util.missingProperty("title", "title", reader),
        description ?: throw Util.missingProperty("description", "description", reader),
        imageUrl,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, step: DiscoverableFeatureApiModel.Step?) {
    if (step == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, step.title)
    writer.name("description")
    stringAdapter.toJson(writer, step.description)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, step.imageUrl)
    writer.endObject()
  }
}
