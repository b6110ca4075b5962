/*
 * Turns document JSON into the Document domain model; only id is required, and a missing fileName
 * or url becomes an empty string.
 */
package com.linecorp.renvizo.core.network.model.mypayment.form

import com.linecorp.renvizo.core.model.mypayment.form.shared.Document
import kotlinx.serialization.Serializable

@Serializable
data class DocumentPayload(
    val id: String,
    val fileName: String? = null,
    val url: String? = null
) {
    fun toDomainModel(): Document {
        return Document(id = id, fileName = fileName.orEmpty(), url = url.orEmpty())
    }
}
