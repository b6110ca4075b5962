/*
 * Serializable request and response bodies for requesting an OTP by phone number.
 */
package com.linecorp.renvizo.core.network.model.selradex

import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.Serializable

class RequestOtp {


    @Serializable
    data class Request(
        val phoneNumber: String
    )

    /**
     * Implements BaseResponse with Data as its payload, read through the overridden data property.
     */
    @Serializable
    data class Response(
        override val data: Data
    ) : BaseResponse<Response.Data> {
        @Serializable
        data class Data(
            val to: String,
            val refCode: String
        )
    }
}
