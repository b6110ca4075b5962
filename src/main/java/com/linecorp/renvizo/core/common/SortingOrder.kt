/*
 * Sort direction enum carrying a request value, a drawable id and a tracking label, with
 * serialization names for both kotlinx.serialization and Moshi.
 */
package com.linecorp.renvizo.core.common

import androidx.annotation.DrawableRes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.common2.IconResourceIds

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = false)
enum class SortingOrder(
    val value: String?,
    @DrawableRes val drawableResId: Int,
    val trackingValue: String
) {
    @SerialName("")
    @Json(name = "")
    Unspecified(null, IconResourceIds.thirdIconId, "none"),
    @SerialName("DESC")
    @Json(name = "DESC")
    Descending("DESC", IconResourceIds.secondIconId, "desc"),
    @SerialName("ASC")
    @Json(name = "ASC")
    Ascending("ASC", IconResourceIds.firstIconId, "asc");

    /**
     * Cycles in declaration order, Unspecified, Descending, Ascending, then back to Unspecified
     * via modulo; reordering the entries changes the cycle.
     */
    fun toggleNext(): SortingOrder {
        val allValues = entries
        return allValues[(allValues.indexOf(this) + 1) % allValues.size]
    }
}
