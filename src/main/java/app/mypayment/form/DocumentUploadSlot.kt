package app.mypayment.form

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.common2.UploadProgression
import com.linecorp.renvizo.core.model.FileUploadSlot
import com.linecorp.renvizo.core.model.mypayment.form.shared.Document
import form.DocumentValidator
import upload.UploadError

class DocumentUploadSlot(
    initialDocument: Document?,
    override val key: String? = null,
    val mandatory: Boolean,
    val type: Document.Type
) : FileUploadSlot {
  /** The slot under the parameter names that the payout form's state passes (the document, whether it is required, its type). */
  constructor(initialFormDocument: Document?, isChecklistRequired: Boolean, documentType: Document.Type) :
      this(initialDocument = initialFormDocument, mandatory = isChecklistRequired, type = documentType)

  /** The document type and whether it is required, under the names that the upload fields read. */
  val documentType: Document.Type get() = type
  fun isMandatory(): Boolean = mandatory

  /** The same, as a property (the juristic form's labels read it so). */
  @get:JvmName("isMandatorySlot")
  val isMandatory: Boolean get() = mandatory

  /**
   * Each of the three initial values repeats the completeness check, so an incomplete document
   * leaves contentId, fileName and progression all unset together.
   */
  var contentId: String? by mutableStateOf(initialDocument?.takeIf { DocumentValidator.isComplete(it) }?.documentId)
    private set
  var fileName: String? by mutableStateOf(initialDocument?.takeIf { DocumentValidator.isComplete(it) }?.fileName)
    private set
  var uploadError: UploadError? by mutableStateOf(null)
    private set
  private var progressionState: UploadProgression by mutableStateOf(initialDocument?.takeIf { DocumentValidator.isComplete(it) }?.let { UploadProgression.Success(it.url) } ?: UploadProgression.NotStarted)
  override val progression: UploadProgression
    get() = progressionState
  private var localImageUriState: Uri? by mutableStateOf(null)
  override val localImageUri: Uri?
    get() = localImageUriState
fun reset() {
    writeProgression(UploadProgression.NotStarted)
    writeLocalImageUri(null)
    writeFileName(null)
    writeUploadError(null)
}

fun updateContentId(newContentId: String) {
    writeContentId(newContentId)
}

fun setProgression(newProgression: UploadProgression) {
    writeProgression(newProgression)
}

/**
 * Progress restarts at 0.0f, and the given error, even a null one, replaces any earlier error.
 */
fun startUpload(localUri: Uri, fileName: String, error: UploadError?) {
    writeProgression(UploadProgression.Loading(0.0f))
    writeLocalImageUri(localUri)
    writeFileName(fileName)
    writeUploadError(error)
}

/** A picked file's upload starts, as the verification form's view model calls it (it checks the size itself). */
fun startUpload(fileUri: Uri, name: String, size: ec0.a_2?) = startUpload(localUri = fileUri, fileName = name, error = null)

private fun writeContentId(`value`: String?) {
contentId = `value`
}

private fun writeFileName(`value`: String?) {
fileName = `value`
}

private fun writeUploadError(`value`: UploadError?) {
uploadError = `value`
}

private fun writeLocalImageUri(`value`: Uri?) {
localImageUriState = `value`
}

private fun writeProgression(`value`: UploadProgression) {
progressionState = `value`
}
}

/**
 * A real Document comes back only when progression is Success and both contentId and fileName are
 * set. For example, Success with a null fileName gives Document.defaultDocumentLazy. The url is
 * taken from the Success state.
 */
internal fun DocumentUploadSlot.toDocument() =
    if (progression is UploadProgression.Success) {
        contentId?.let { contentId ->
            fileName?.let { fileName ->
                Document(
                    id = contentId,
                    fileName = fileName,
                    url = (progression as UploadProgression.Success).url,
                )
            } ?: Document.defaultDocumentLazy
        } ?: Document.defaultDocumentLazy
    } else {
        Document.defaultDocumentLazy
    }
