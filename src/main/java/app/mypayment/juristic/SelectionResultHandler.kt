/*
 * Forwards each file-upload job for a document slot to the view model's enqueueDocumentUpload; it
 * keeps no state and does no checks of its own.
 */
package app.mypayment.juristic

import app.common2.FileUploadScheduler
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.mypayment.form.DocumentUploadSlot

internal class SelectionResultHandler(private val viewModel: MyPaymentVerificationViewModel) : (FileUploadScheduler.Job<DocumentUploadSlot>) -> Unit {
    override operator fun invoke(job: FileUploadScheduler.Job<DocumentUploadSlot>) {
        viewModel.enqueueDocumentUpload(job)
    }
}
