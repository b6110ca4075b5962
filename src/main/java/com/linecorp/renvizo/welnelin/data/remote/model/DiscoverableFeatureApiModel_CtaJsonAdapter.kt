/*
 * Converts the call-to-action labels to and from JSON, reading label_th and label_en into Cta and
 * writing them back in that order with one shared String adapter.
 */
package com.linecorp.renvizo.welnelin.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DiscoverableFeatureApiModel_CtaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscoverableFeatureApiModel.Cta>() {

    /**
     * Indexes from selectName follow this order: 0 is label_th, 1 is label_en.
     */
    private val option: JsonReader.Options = JsonReader.Options.of(
        "label_th",
        "label_en"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "labelTh")

    /**
     * Both labels are required: a key set to null throws unexpectedNull while reading, a key that
     * never appears throws missingProperty once the object is closed, and unknown keys are
     * consumed and ignored.
     */
    override fun fromJson(reader: JsonReader): DiscoverableFeatureApiModel.Cta {
        return reader.run {
            var labelTh: String? = null
            var labelEn: String? = null

            beginObject()
            while (hasNext()) {
                when (selectName(option)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        labelTh = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("labelTh", "label_th", this)
                    }
                    1 -> {
                        labelEn = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("labelEn", "label_en", this)
                    }
                }
            }
            endObject()

            // No defaults exist here, so the plain constructor is used without any mask or
            // reflection.
            DiscoverableFeatureApiModel.Cta(
                labelTh = labelTh ?: throw Util.missingProperty("labelTh", "label_th", this),
                labelEn = labelEn ?: throw Util.missingProperty("labelEn", "label_en", this)
            )
        }
    }

    /**
     * Throws on a null value instead of writing JSON null; the object always carries both label
     * keys.
     */
    override fun toJson(writer: JsonWriter, value_: DiscoverableFeatureApiModel.Cta?) {
        writer.run {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }

            beginObject()
            run {
                name("label_th")
                stringAdapter.toJson(writer, value_.labelTh)
            }
            run {
                name("label_en")
                stringAdapter.toJson(writer, value_.labelEn)
            }
            endObject()
        }
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(DiscoverableFeatureApiModel.Cta)"
}
