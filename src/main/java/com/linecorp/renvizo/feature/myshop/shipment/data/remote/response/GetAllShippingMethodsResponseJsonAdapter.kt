/*
 * Converts the shipping-methods reply to and from JSON with Moshi. fromJson walks the object's
 * keys and matches "data" and "success" by their index in options. Each value goes to a child
 * adapter built once in the constructor, and any other key is skipped. Both fields must be present
 * and non-null, or parsing fails.
 */
package com.linecorp.renvizo.feature.myshop.shipment.data.remote.response

import com.linecorp.renvizo.feature.myshop.shipment.domain.model.ShippingMethod
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class GetAllShippingMethodsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetAllShippingMethodsResponse>() {

    override fun toString(): String {
        // 51 is only the builder's starting capacity and does not limit the text.
        val sb: StringBuilder = StringBuilder(51)
        sb.append("GeneratedJsonAdapter(").append("GetAllShippingMethodsResponse").append(')')
        return sb.toString()
    }

    /**
     * The indices here, 0 for data and 1 for success, must match the when branches in fromJson, so
     * reordering these names would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "success")

    /**
     * The "data" argument names the field in this adapter's error messages.
     */
    private val listOfShippingMethodAdapter: JsonAdapter<List<ShippingMethod>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, ShippingMethod::class.java
            ),
            emptySet(), "data"
        )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "success")

    override fun fromJson(reader: JsonReader): GetAllShippingMethodsResponse {
        reader.beginObject()
        var data: List<ShippingMethod>? = null
        var success: Boolean? = null
        // If a key appears twice, the later value wins because each branch overwrites the
        // variable.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = listOfShippingMethodAdapter.fromJson(reader)
                    // An explicit JSON null, such as {"data":null}, fails here at once instead of
                    // being treated as a missing key.
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }

                1 -> {
                    success = booleanAdapter.fromJson(reader)
                    if (success == null) {
                        throw Util.unexpectedNull("success", "success", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key, so
                    // {"data":[],"success":true,"extra":1} still parses.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the object fails only after endObject; for example, {"success":true}
        // raises missingProperty for data.
        if (data == null) {
            throw Util.missingProperty("data_", "data", reader)
        }
        if (success == null) {
            throw Util.missingProperty("success", "success", reader)
        }
        return GetAllShippingMethodsResponse(data, success)
    }

    /**
     * The keys are always written in the order data then success, whatever order they were read
     * in.
     */
    override fun toJson(writer: JsonWriter, value: GetAllShippingMethodsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfShippingMethodAdapter.toJson(writer, value.data)
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.endObject()
    }
}
