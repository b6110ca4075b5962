/*
 * Pairs a key with an optional document; isComplete needs both checks to pass.
 */
package form

import com.linecorp.renvizo.core.model.mypayment.form.shared.Document

data class MccDocument(
        val key: String,
        val document: Document?
) {
    fun isComplete() = key.isBlank() && !document.isIncomplete()
}
