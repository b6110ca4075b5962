/*
 * Models the delivery address of a print order for kotlinx.serialization, mapping snake_case JSON
 * keys to camelCase properties through SerialName.
 */
package com.linecorp.renvizo.core.network.model.order.print

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * District and sub-district are the only nullable fields; every other field must be a non-null
 * string.
 */
@Serializable
data class NetworkPrintOrderShippingAddress(
    val address: String,
    val country: String,
    val district: String?,
    @SerialName("phone_number")
    val phoneNumber: String,
    @SerialName("postal_code")
    val postalCode: String,
    val province: String,
    @SerialName("recipient_name")
    val recipientName: String,
    @SerialName("sub_district")
    val subDistrict: String?
)
