/*
 * Reads and writes a CouponLimitationPreference as a JSON object with the keys payments,
 * customerSegments, shipments, products and isFriendsWithOAOnly. Each value goes through a list or
 * Boolean adapter that Moshi supplies when this adapter is built. fromJson records in a bit mask
 * which keys appeared; if any key is missing, it builds the object through the synthetic defaults
 * constructor so that Kotlin defaults fill the gaps. toJson writes all five keys in the same order
 * that fromJson reads them.
 */
package com.linecorp.renvizo.feature.myshop.coupon.limitation.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import payment.PaymentMethod

import jsonutil.JsonUtil

class CouponLimitationPreferenceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CouponLimitationPreference>() {
  /**
   * The position of each key in this list is the index that selectName returns, from payments as 0
   * to isFriendsWithOAOnly as 4, and the when branches and mask bits below follow that index.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("payments", "customerSegments", "shipments", "products",
      "isFriendsWithOAOnly")

  private val nullableListOfPaymentChannelLimitationAdapter:
      JsonAdapter<List<PaymentMethod>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PaymentMethod::class.java), emptySet(), "paymentMethods")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "customerSegments")

  private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "shippingMethods")

  private val nullableListOfProductAdapter: JsonAdapter<List<CouponLimitationPreference.Product>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CouponLimitationPreference.Product::class.java), emptySet(), "products")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFriendsWithOAOnly")

  @Volatile
  private var constructorRef: Constructor<CouponLimitationPreference>? =
      null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CouponLimitationPreference").append(')')
      }

  override fun fromJson(reader: JsonReader): CouponLimitationPreference {
    var paymentChannelLimitations: List<PaymentMethod>? = null
    var customerSegments: List<String>? = null
    var shippingMethods: List<Long>? = null
    var products: List<CouponLimitationPreference.Product>? = null
    var isFriendsWithOAOnly: Boolean? = null
    // Starts with every bit set, and each key read clears its own bit (bit 0 for payments up to
    // bit 4 for isFriendsWithOAOnly), so a bit still set marks a parameter to default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key gives -1, and both its name and its value are skipped. A repeated key
      // overwrites the earlier value. An explicit JSON null is stored and still clears its bit, so
      // it overrides the default.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          paymentChannelLimitations =
              nullableListOfPaymentChannelLimitationAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          customerSegments = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          shippingMethods = nullableListOfLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          products = nullableListOfProductAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          isFriendsWithOAOnly = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
      }
    }
    reader.endObject()
    // When all five keys were seen, bits 0 to 4 are clear, which gives 0xffffffe0. If only
    // products is missing, bit 3 stays set, the mask is 0xffffffe8, and the else branch runs.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CouponLimitationPreference(
          paymentChannelLimitations,
          customerSegments,
          shippingMethods,
          products,
          isFriendsWithOAOnly
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CouponLimitationPreference> =
          this.constructorRef ?:
          CouponLimitationPreference::class.java.getDeclaredConstructor(List::class.java,
          List::class.java, List::class.java, List::class.java, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
          }
      // The mask is passed as the Int parameter, so the constructor defaults each parameter whose
      // bit is still set; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          paymentChannelLimitations,
          customerSegments,
          shippingMethods,
          products,
          isFriendsWithOAOnly,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CouponLimitationPreference?):
      Unit {
    // This adapter cannot write a bare null, so a nullable preference needs nullSafe() around it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each key is handed to the writer even when its value is null. The JSON names payments and
    // shipments differ from the property names, and fromJson reads those same names back.
    writer.beginObject()
    writer.name("payments")
    nullableListOfPaymentChannelLimitationAdapter.toJson(writer, value_.paymentMethods)
    writer.name("customerSegments")
    nullableListOfStringAdapter.toJson(writer, value_.customerSegments)
    writer.name("shipments")
    nullableListOfLongAdapter.toJson(writer, value_.shippingMethods)
    writer.name("products")
    nullableListOfProductAdapter.toJson(writer, value_.products)
    writer.name("isFriendsWithOAOnly")
    nullableBooleanAdapter.toJson(writer, value_.isFriendsWithOAOnly)
    writer.endObject()
  }
}
