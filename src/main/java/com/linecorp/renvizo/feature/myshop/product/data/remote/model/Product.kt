/*
 * Holds one product as the remote API delivers it: six required fields and two nullable
 * discounted-price bounds. Each property carries its JSON key twice, once for Moshi and once for
 * the serialization.JsonKey field annotation, and Parcelable lets instances pass through Android
 * bundles.
 */
package com.linecorp.renvizo.feature.myshop.product.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import serialization.JsonKey

/**
 * Prices stay as strings exactly as read; this type does no numeric parsing or range checking
 * between min and max.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Product(
    @Json(name = "id")
    @field:JsonKey("id")
    val id: Long,
    @Json(name = "product_name")
    @field:JsonKey("product_name")
    val productName: String,
    @Json(name = "img_url")
    @field:JsonKey("img_url")
    val imgUrl: String,
    @Json(name = "price")
    @field:JsonKey("price")
    val price: String,
    @Json(name = "min_price")
    @field:JsonKey("min_price")
    val minPrice: String,
    @Json(name = "max_price")
    @field:JsonKey("max_price")
    val maxPrice: String,
    @Json(name = "min_discounted_price")
    @field:JsonKey("min_discounted_price")
    val minDiscountedPrice: String?,
    @Json(name = "max_discounted_price")
    @field:JsonKey("max_discounted_price")
    val maxDiscountedPrice: String?
) : Parcelable
