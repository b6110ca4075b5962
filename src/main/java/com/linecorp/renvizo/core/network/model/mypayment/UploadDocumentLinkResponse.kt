/*
 * Holds a serializable response whose data object carries a document identifier, exposed through
 * the BaseResponse data property.
 */
package com.linecorp.renvizo.core.network.model.mypayment

import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UploadDocumentLinkResponse(
    override val data: Data
) : BaseResponse<UploadDocumentLinkResponse.Data> {
    /**
     * The JSON key documentId maps to the property id, so renaming the property leaves the wire
     * format unchanged.
     */
    @Serializable
    data class Data(
        @SerialName("documentId")
        val id: String
    )
}
