/*
 * Holds a serializable response whose payload is a single verification flag, exposed through
 * BaseResponse's typed data property.
 */
package com.linecorp.renvizo.core.network.model.shipping.thaipost

import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.Serializable
import order.model.CodPhoneNumberVerification

@Serializable
data class Response(
  override val data: Data,
) : BaseResponse<Response.Data> {
  @Serializable
  data class Data(
    val isVerified: Boolean,
  ) {
    /**
     * Copies the flag unchanged into the order model.
     */
    fun asExternalModel() = CodPhoneNumberVerification(isVerified)
  }
}
