package document

import androidx.compose.runtime.Composable
import app.mypayment.form.fileUploadDescription
import app.mypayment.form.mimeTypes
import com.linecorp.renvizo.core.model.mypayment.form.shared.Document

// The MyPayment document types' picker MIME types and their description, in the static call forms that the
// juristic form's upload fields use.

fun getMimeTypes(type: Document.Type): Array<String> = type.mimeTypes

@Composable
fun getFileUploadDescription(mimeTypes: Array<String>): String = mimeTypes.fileUploadDescription
