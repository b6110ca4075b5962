/*
 * Describes the serialized reply to a document upload, with its payload wrapped in the shared
 * BaseResponse shape.
 */
package com.linecorp.renvizo.core.network.model.mypayment

import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DocumentUploadResponse(
    override val data: Data,
) : BaseResponse<DocumentUploadResponse.Data> {

    /**
     * The JSON key documentId maps to id, and both fields are required when decoding because
     * neither has a default.
     */
    @Serializable
    data class Data(
        @SerialName("documentId") val id: String,
        val url: String,
    )
}
