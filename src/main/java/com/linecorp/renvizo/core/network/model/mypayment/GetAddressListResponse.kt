/*
 * Decodes a response whose data is a list of Thai address entries, each of which can be converted
 * into a ThailandAddress domain object.
 */
package com.linecorp.renvizo.core.network.model.mypayment

import com.linecorp.renvizo.core.model.ThailandAddress
import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetAddressListResponse(
    override val data: List<Entry>,
) : BaseResponse<List<GetAddressListResponse.Entry>> {
    @Serializable
    data class Entry(
        val province: String,
        @SerialName("tumbol")
        val subDistrict: String,
        @SerialName("amppur")
        val district: String,
        @SerialName("zipcode")
        val postalCode: String,
        val language: String,
    ) {
        /**
         * The caller supplies the id. The postal code must be all digits, because toLong throws
         * NumberFormatException otherwise; "10110" becomes 10110.
         */
        fun toDomainModel(id:Long): ThailandAddress {
            // Three of the arguments are empty strings, and language is not passed on.
            return ThailandAddress(
                id,
                "",
                province,
                "",
                district,
                "",
                subDistrict,
                postalCode.toLong()
            )
        }
    }
}
