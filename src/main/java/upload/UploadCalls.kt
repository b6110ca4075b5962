package upload

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import com.linecorp.renvizo.core.model.mypayment.form.shared.Document

// The MyPayment document types' picker MIME types and their description (document's), in the call forms that the
// verification form's upload slots use.

fun getMimeTypes(type: Document.Type): Array<String> = document.getMimeTypes(type)

fun getFileUploadDescription(mimeTypes: Array<String>, composer: Composer, changed: Int): String =
    composer.call { document.getFileUploadDescription(mimeTypes) }
