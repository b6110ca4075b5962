package form

import com.linecorp.renvizo.core.model.mypayment.form.shared.Document

/**
 * A null document is never reported as incomplete; non-null checks three fields.
 */
fun Document?.isIncomplete() = when {
    this == null -> false
    else -> documentId.isNotBlank() || fileName.isNotBlank() || url.isNotBlank()
}
