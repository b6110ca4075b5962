/*
 * Carries the limitations set on a coupon, decoded by Moshi from JSON and passed between Android
 * components as a Parcelable. Every field is nullable with a null default, so a key absent from
 * the JSON leaves that limitation null; shippingMethods maps to the key shipments.
 */
package com.linecorp.renvizo.feature.myshop.coupon.limitation.domain.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import payment.PaymentMethod

@Parcelize
@JsonClass(generateAdapter = true)
data class CouponLimitationPreference(
        @Json(name = "payments") val paymentMethods: List<PaymentMethod>? = null,
        @Json(name = "customerSegments") val customerSegments: List<String>? = null,
        @Json(name = "shipments") val shippingMethods: List<Long>? = null,
        @Json(name = "products") val products: List<Product>? = null,
        @Json(name = "isFriendsWithOAOnly") val isFriendsWithOAOnly: Boolean? = null
) : Parcelable {

    /**
     * Prices are kept as strings, and only the two discounted prices are nullable, so Moshi's
     * generated adapter rejects JSON that lacks any other Product key.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Product(
            @Json(name = "id") val id: Long,
            @Json(name = "productName") val productName: String,
            @Json(name = "imgUrl") val imgUrl: String,
            @Json(name = "price") val price: String,
            @Json(name = "minPrice") val minPrice: String,
            @Json(name = "maxPrice") val maxPrice: String,
            @Json(name = "minDiscountedPrice") val minDiscountedPrice: String?,
            @Json(name = "maxDiscountedPrice") val maxDiscountedPrice: String?
    ) : Parcelable
}
