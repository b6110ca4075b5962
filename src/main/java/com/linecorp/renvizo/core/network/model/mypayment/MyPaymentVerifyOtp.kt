/*
 * Serializable request body that sends an OTP with its phone number and reference code.
 */
package com.linecorp.renvizo.core.network.model.mypayment

import kotlinx.serialization.Serializable

object MyPaymentVerifyOtp {

    @Serializable
    data class Request(
        val otp: String,
        val phoneNo: String,
        val refCode: String,
    )
}
