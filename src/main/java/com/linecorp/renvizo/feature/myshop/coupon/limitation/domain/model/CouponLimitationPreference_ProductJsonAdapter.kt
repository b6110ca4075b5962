/*
 * Reads and writes CouponLimitationPreference.Product as a JSON object with eight keys. id and the
 * five string fields productName, imgUrl, price, minPrice and maxPrice are required. fromJson
 * throws as soon as one of them is an explicit null, and after the object ends it throws if one
 * never appeared. minDiscountedPrice and maxDiscountedPrice may be absent or null, and then they
 * stay null. toJson writes the same eight keys in the same order.
 */
package com.linecorp.renvizo.feature.myshop.coupon.limitation.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jsonutil.JsonUtil

class CouponLimitationPreference_ProductJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CouponLimitationPreference.Product>() {
  /**
   * The index of each key here is what selectName returns and what the when branches below match,
   * so reordering the keys means changing both.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "productName", "imgUrl", "price", "minPrice",
      "maxPrice", "minDiscountedPrice", "maxDiscountedPrice")

  /**
   * A JSON null read through the non-null adapters comes back as null, and fromJson turns that
   * into an unexpectedNull error.
   */
  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * Shared by productName, imgUrl, price, minPrice and maxPrice.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "productName")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "minDiscountedPrice")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("CouponLimitationPreference.Product").append(')')
      }

  override fun fromJson(reader: JsonReader): CouponLimitationPreference.Product {
    // Each local stays null until its key is read, so a null after the loop means that key never
    // appeared.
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
      // A key not in options gives -1, and its name and value are skipped; a repeated key replaces
      // the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null fails here and names the key, so {"id": null} fails before any later
          // key is read.
          id = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id",
              reader)
        }
        1 -> {
          productName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("productName",
              "productName", reader)
        }
        2 -> {
          imgUrl = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("imgUrl",
              "imgUrl", reader)
        }
        3 -> {
          price = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("price", "price",
              reader)
        }
        4 -> {
          minPrice = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("minPrice",
              "minPrice", reader)
        }
        5 -> {
          maxPrice = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("maxPrice",
              "maxPrice", reader)
        }
        6 -> {
          // This field is optional: an absent key and an explicit null both leave it null without
          // an error.
          minDiscountedPrice = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          maxDiscountedPrice = nullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Missing required keys are checked in this argument order, so if both id and price are
    // absent, the error names id.
    return CouponLimitationPreference.Product(
        id = id ?: throw JsonUtil.missingProperty("id", "id", reader),
        productName = productName ?: throw JsonUtil.missingProperty("productName", "productName", reader),
        imgUrl = imgUrl ?: throw JsonUtil.missingProperty("imgUrl", "imgUrl", reader),
        price = price ?: throw JsonUtil.missingProperty("price", "price", reader),
        minPrice = minPrice ?: throw JsonUtil.missingProperty("minPrice", "minPrice", reader),
        maxPrice = maxPrice ?: throw JsonUtil.missingProperty("maxPrice", "maxPrice", reader),
        minDiscountedPrice = minDiscountedPrice,
        maxDiscountedPrice = maxDiscountedPrice
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: CouponLimitationPreference.Product?): Unit {
    // Writing needs a non-null product; nullSafe() adds handling for null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The six required fields are written as they are, and the two discounted prices go to the
    // nullable adapter even when they are null.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("productName")
    stringAdapter.toJson(writer, value_.productName)
    writer.name("imgUrl")
    stringAdapter.toJson(writer, value_.imgUrl)
    writer.name("price")
    stringAdapter.toJson(writer, value_.price)
    writer.name("minPrice")
    stringAdapter.toJson(writer, value_.minPrice)
    writer.name("maxPrice")
    stringAdapter.toJson(writer, value_.maxPrice)
    writer.name("minDiscountedPrice")
    nullableStringAdapter.toJson(writer, value_.minDiscountedPrice)
    writer.name("maxDiscountedPrice")
    nullableStringAdapter.toJson(writer, value_.maxDiscountedPrice)
    writer.endObject()
  }
}
