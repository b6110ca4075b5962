/*
 * Holds a document's id, file name, content type and URL in a form that can be serialized, and
 * converts it to the shared Document model. The companion offers a blank draft, built on first
 * use, as both a property and a function.
 */
package com.linecorp.renvizo.core.model.mypayment.form.draft

import com.linecorp.renvizo.core.model.mypayment.form.shared.Document
import kotlinx.serialization.Serializable

@Serializable
data class DocumentFormDraft(
    val id: String,
    val fileName: String,
    val contentType: String,
    val url: String,
) {
    /**
     * contentType has no counterpart in Document and is dropped.
     */
    fun toMyPaymentForm() = Document(
        id = id,
        fileName = fileName,
        url = url,
    )

    companion object {
        private val Empty = lazy {
            DocumentFormDraft(
                id = "",
                fileName = "",
                contentType = "",
                url = "",
            )
        }

        // The property and the function both return the single instance that Empty creates on
        // first read.
        val empty: DocumentFormDraft
            get() = Empty.value

        /** empty in the call form of EmptyFactory. */
        fun empty() = empty
    }
}
