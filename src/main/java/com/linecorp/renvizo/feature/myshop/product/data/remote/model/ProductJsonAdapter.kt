/*
 * Converts Product to and from JSON by hand, in the shape of Moshi's generated adapters. fromJson
 * walks one JSON object, matches each key against a fixed option table and collects values into
 * nullable locals. It builds Product only after the object ends, failing on any required field
 * that was null or absent. toJson writes all eight keys in the same order as the option table.
 */
package com.linecorp.renvizo.feature.myshop.product.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonsupport.JsonErrors

/**
 * The Moshi instance is used only during construction to look up the three delegate adapters; it
 * is not kept.
 */
class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
    /**
     * Order matters: selectName returns the position of the matched name, and the when branches in
     * fromJson depend on these positions, e.g. min_price is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "product_name", "img_url",
        "price", "min_price", "max_price", "min_discounted_price", "max_discounted_price")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "id")

    /**
     * One stringAdapter is shared by all five required string fields; the trailing name is a label
     * for this lookup, not a JSON key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "productName")

    /**
     * fromJson null-checks only the results of stringAdapter, never those of this adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "minDiscountedPrice")

    /**
     * A capacity of 29 is exactly the length of the result: GeneratedJsonAdapter( is 21
     * characters, Product is 7 and the closing parenthesis is 1.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Product").append(')')
    }

    override fun fromJson(reader: JsonReader): Product {
        // Every local starts null, so after the loop a null means the key never appeared; a key
        // seen twice overwrites the earlier value.
        var id: Long? = null
        var productName: String? = null
        var imgUrl: String? = null
        var price: String? = null
        var minPrice: String? = null
        var maxPrice: String? = null
        var minDiscountedPrice: String? = null
        var maxDiscountedPrice: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the name is not in options; selectName leaves that name unread, which is
            // why the branch calls skipName before skipValue.
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // This catches an explicit JSON null for a required field, which is reported
                    // differently from a key that never arrived (missingProperty below).
                    if (id == null) {
                        throw JsonErrors.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    productName = stringAdapter.fromJson(reader)
                    if (productName == null) {
                        throw JsonErrors.unexpectedNull("productName", "product_name", reader)
                    }
                }
                2 -> {
                    imgUrl = stringAdapter.fromJson(reader)
                    if (imgUrl == null) {
                        throw JsonErrors.unexpectedNull("imgUrl", "img_url", reader)
                    }
                }
                3 -> {
                    price = stringAdapter.fromJson(reader)
                    if (price == null) {
                        throw JsonErrors.unexpectedNull("price", "price", reader)
                    }
                }
                4 -> {
                    minPrice = stringAdapter.fromJson(reader)
                    if (minPrice == null) {
                        throw JsonErrors.unexpectedNull("minPrice", "min_price", reader)
                    }
                }
                5 -> {
                    maxPrice = stringAdapter.fromJson(reader)
                    if (maxPrice == null) {
                        throw JsonErrors.unexpectedNull("maxPrice", "max_price", reader)
                    }
                }
                // There is no null check here, so an absent key and a JSON null both leave the
                // discounted price null in Product.
                6 -> minDiscountedPrice = nullableStringAdapter.fromJson(reader)
                7 -> maxDiscountedPrice = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields are checked in declaration order after the whole object is read, so for
        // {} the first error is missingProperty for id.
        return Product(
            id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
            productName = productName ?: throw JsonErrors.missingProperty("productName", "product_name", reader),
            imgUrl = imgUrl ?: throw JsonErrors.missingProperty("imgUrl", "img_url", reader),
            price = price ?: throw JsonErrors.missingProperty("price", "price", reader),
            minPrice = minPrice ?: throw JsonErrors.missingProperty("minPrice", "min_price", reader),
            maxPrice = maxPrice ?: throw JsonErrors.missingProperty("maxPrice", "max_price", reader),
            minDiscountedPrice = minDiscountedPrice,
            maxDiscountedPrice = maxDiscountedPrice
        )
    }

    /**
     * The parameter is nullable only to match the JsonAdapter signature; a null is rejected rather
     * than written.
     */
    override fun toJson(writer: JsonWriter, value_: Product?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("product_name")
        stringAdapter.toJson(writer, value_.productName)
        writer.name("img_url")
        stringAdapter.toJson(writer, value_.imgUrl)
        writer.name("price")
        stringAdapter.toJson(writer, value_.price)
        writer.name("min_price")
        stringAdapter.toJson(writer, value_.minPrice)
        writer.name("max_price")
        stringAdapter.toJson(writer, value_.maxPrice)
        writer.name("min_discounted_price")
        // The discounted prices go through nullableStringAdapter, so a null value is passed to the
        // writer instead of causing a failure.
        nullableStringAdapter.toJson(writer, value_.minDiscountedPrice)
        writer.name("max_discounted_price")
        nullableStringAdapter.toJson(writer, value_.maxDiscountedPrice)
        writer.endObject()
    }
}
