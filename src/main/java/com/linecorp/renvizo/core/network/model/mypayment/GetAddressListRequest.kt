/*
 * Request body naming one province for an address-list lookup.
 */
package com.linecorp.renvizo.core.network.model.mypayment

import com.linecorp.renvizo.core.network.model.mypayment.form.AddressPayload
import kotlinx.serialization.Serializable

@Serializable
data class GetAddressListRequest(
    @Serializable(with = AddressPayload.Companion.ProvinceSerializer::class)
    val province: String,
)
