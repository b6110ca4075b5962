/*
 * Holds a serializable response whose id and barcode payload is exposed through BaseResponse's
 * typed data property.
 */
package com.linecorp.renvizo.core.network.model.shipping.thaipost

import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.Serializable
import order.model.GenerateBarcodeData

@Serializable
data class GenerateBarcodeResponse(
  override val data: Data,
) : BaseResponse<GenerateBarcodeResponse.Data> {
  @Serializable
  data class Data(
    val id: String,
    val barcode: String,
  ) {
    /**
     * Passes id and barcode positionally, in that order.
     */
    fun asExternalModel() = GenerateBarcodeData(id, barcode)
  }
}
