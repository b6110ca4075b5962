/*
 * Serializable bodies that send a pin code with its reference code and receive a success flag.
 */
package com.linecorp.renvizo.core.network.model.selradex

import kotlinx.serialization.Serializable

class VerifyOtp {

    @Serializable
    data class Request(
        val pinCode: String,
        val refCode: String
    )

    @Serializable
    data class Response(
        val success: Boolean
    )
}
