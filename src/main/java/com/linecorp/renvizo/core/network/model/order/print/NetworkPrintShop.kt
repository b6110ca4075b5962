/*
 * Models a print shop's location and contact details for kotlinx.serialization.
 */
package com.linecorp.renvizo.core.network.model.order.print

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only district is nullable; postcode and telephone keep their JSON key names unchanged.
 */
@Serializable
data class NetworkPrintShop(
    val address: String,
    val country: String,
    val district: String?,
    val postcode: String,
    val province: String,
    @SerialName("search_id")
    val searchId: String,
    @SerialName("shop_name")
    val shopName: String,
    val telephone: String
)
