/*
 * Models an image upload reply whose file metadata is nested under a top-level data object.
 */
package com.linecorp.renvizo.core.network.model.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductImageUploadResponse(
  val data: Metadata
) {
  /**
   * Snake_case keys map to camelCase properties; file_size is read into fileSizeByte as a Long.
   */
  @Serializable
  data class Metadata(
    @SerialName("file_name")
    val fileName: String,

    @SerialName("file_size")
    val fileSizeByte: Long,

    @SerialName("image_type")
    val imageType: String,

    @SerialName("url")
    val url: String
  )
}
