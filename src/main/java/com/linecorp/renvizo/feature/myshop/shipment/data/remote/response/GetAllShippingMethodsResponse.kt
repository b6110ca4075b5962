/*
 * Holds the shipping-methods list reply: the methods and a success flag, both required.
 */
package com.linecorp.renvizo.feature.myshop.shipment.data.remote.response

import com.linecorp.renvizo.feature.myshop.shipment.domain.model.ShippingMethod
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetAllShippingMethodsResponse(
    val data: List<ShippingMethod>,
    val success: Boolean
)
