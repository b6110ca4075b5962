package com.linecorp.renvizo.core.network.model.mypayment

import kotlinx.serialization.Serializable

/**
 * @param url The url of the document to be uploaded
 */
@Serializable
data class UploadDocumentLinkRequest(
    val url: String
)
