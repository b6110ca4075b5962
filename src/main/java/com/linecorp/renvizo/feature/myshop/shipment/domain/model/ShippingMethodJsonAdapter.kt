/*
 * Converts ShippingMethod to and from a JSON object using Moshi's streaming reader and writer. It
 * fetches one adapter each for String, Boolean and Int at construction and reuses it for every
 * field of that type. fromJson matches keys against the options table and keeps each value in a
 * nullable local. It builds the object only after the closing brace, so a missing key or a JSON
 * null fails with a JsonDataException naming both the property and the key. toJson writes the same
 * twelve keys and skips the transient fields, so a round trip resets those fields to null.
 */
package com.linecorp.renvizo.feature.myshop.shipment.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShippingMethodJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShippingMethod>() {

    @Volatile
    private var constructorRef: Constructor<ShippingMethod>? = null

    /**
     * selectName returns an index into this list, and the when branches in fromJson rely on that
     * order. Inserting a key shifts every later index. Example: "min_price" is entry 8, so its
     * value goes to minPrice.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "can_customer_select",
            "condition_type",
            "description",
            "is_cod",
            "is_eligible",
            "max_price",
            "min_price",
            "shipment_company_id",
            "type",
            "weight_rates"
        )

    /**
     * This one adapter serves id, name, conditionType, description and type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Serves canCustomerSelect, isCashOnDelivery and isEligible.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "canCustomerSelect")

    /**
     * Serves the four Int fields. A number such as 12.5, or one beyond the Int range, fails in the
     * reader before the null check.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "maxPrice")

    override fun toString(): String = "GeneratedJsonAdapter(${"ShippingMethod"})"

    /**
     * Expects the reader to sit at the start of a JSON object; any other token fails in
     * beginObject.
     */
    override fun fromJson(reader: JsonReader): ShippingMethod {
        reader.beginObject()
        // Each local starts null so the check after the loop can tell a key that never appeared. A
        // repeated key simply overwrites the earlier value.
        var id: String? = null
        var name: String? = null
        var canCustomerSelect: Boolean? = null
        var conditionType: String? = null
        var description: String? = null
        var isCashOnDelivery: Boolean? = null
        var isEligible: Boolean? = null
        var maxPrice: Int? = null
        var minPrice: Int? = null
        var shipmentCompanyId: Int? = null
        var type: String? = null
        var weightRates: Int? = null
        while (reader.hasNext()) {
            // On a match, selectName consumes the name and returns its index. For a name not in
            // options it returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                -1 -> {
                    // skipName has to run first because selectName left the name in place. Unknown
                    // keys and their values, nested objects included, are then dropped, so extra
                    // fields in the input don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A literal JSON null is refused here rather than left for the missing-key
                    // check, so the error says the value was null instead of absent.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                }
                2 -> {
                    canCustomerSelect = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("canCustomerSelect", "can_customer_select", reader)
                }
                3 -> {
                    conditionType = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("conditionType", "condition_type", reader)
                }
                4 -> {
                    description = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("description", "description", reader)
                }
                5 -> {
                    isCashOnDelivery = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isCashOnDelivery", "is_cod", reader)
                }
                6 -> {
                    isEligible = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isEligible", "is_eligible", reader)
                }
                7 -> {
                    maxPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxPrice",
                        "max_price", reader)
                }
                8 -> {
                    minPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minPrice",
                        "min_price", reader)
                }
                9 -> {
                    shipmentCompanyId = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("shipmentCompanyId", "shipment_company_id", reader)
                }
                10 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                }
                11 -> {
                    weightRates = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("weightRates", "weight_rates", reader)
                }
            }
        }
        // Consumes the closing brace, leaving the reader just past this object, for example at the
        // next array element.
        reader.endObject()
        // The checks run in constructor-argument order, so the first absent key is the one
        // reported; an empty object {} fails on "id". The transient properties take their null
        // defaults.
        return ShippingMethod(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            canCustomerSelect = canCustomerSelect ?: throw Util.missingProperty("canCustomerSelect", "can_customer_select", reader),
            conditionType = conditionType ?: throw Util.missingProperty("conditionType", "condition_type", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            isCashOnDelivery = isCashOnDelivery ?: throw Util.missingProperty("isCashOnDelivery", "is_cod", reader),
            isEligible = isEligible ?: throw Util.missingProperty("isEligible", "is_eligible", reader),
            maxPrice = maxPrice ?: throw Util.missingProperty("maxPrice", "max_price", reader),
            minPrice = minPrice ?: throw Util.missingProperty("minPrice", "min_price", reader),
            shipmentCompanyId = shipmentCompanyId ?: throw Util.missingProperty("shipmentCompanyId", "shipment_company_id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            weightRates = weightRates ?: throw Util.missingProperty("weightRates", "weight_rates", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShippingMethod?) {
        // A null value is refused rather than written as JSON null. A nullSafe wrapper deals with
        // null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this fixed order whatever order the parsed input had.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("can_customer_select")
        booleanAdapter.toJson(writer, value_.canCustomerSelect)
        writer.name("condition_type")
        stringAdapter.toJson(writer, value_.conditionType)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("is_cod")
        booleanAdapter.toJson(writer, value_.isCashOnDelivery)
        writer.name("is_eligible")
        booleanAdapter.toJson(writer, value_.isEligible)
        writer.name("max_price")
        intAdapter.toJson(writer, value_.maxPrice)
        writer.name("min_price")
        intAdapter.toJson(writer, value_.minPrice)
        writer.name("shipment_company_id")
        intAdapter.toJson(writer, value_.shipmentCompanyId)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("weight_rates")
        intAdapter.toJson(writer, value_.weightRates)
        // Because nameStringRes, info and infoStringRes are not written, parsing this output back
        // gives null for all three.
        writer.endObject()
    }
}
