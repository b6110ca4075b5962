/*
 * Pairs the body of an OTP request, which sends a phone number, with its response, whose data
 * carries a refCode.
 */
package com.linecorp.renvizo.core.network.model.mypayment

import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.Serializable

object MyPaymentRequestOtp {

    @Serializable
    data class Request(
        val phoneNo: String
    )

    @Serializable
    data class Response(
        override val data: Data
    ): BaseResponse<Response.Data> {

        @Serializable
        data class Data(
            val refCode: String
        )
    }
}
