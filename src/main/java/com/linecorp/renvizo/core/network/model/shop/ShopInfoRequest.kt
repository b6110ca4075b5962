/*
 * Request body with a shop's contact details, postal address and administrator details;
 * @SerialName sets the JSON keys for the multi-word fields.
 */
package com.linecorp.renvizo.core.network.model.shop

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is a non-null String without a default, so each one is required when decoding.
 */
@Serializable
data class ShopInfoRequest(
    val email: String,
    val telephone: String,
    val address: String,
    @SerialName("sub_district")
    val subDistrict: String,
    val district: String,
    val province: String,
    val postcode: String,
    @SerialName("admin_line_id")
    val adminLineId: String,
    @SerialName("admin_fullname")
    val adminFullName: String,
    @SerialName("admin_email")
    val adminEmail: String,
    @SerialName("admin_phone_number")
    val adminPhoneNumber: String,
)
