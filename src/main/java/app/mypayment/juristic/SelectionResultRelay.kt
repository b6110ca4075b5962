/*
 * Passes each file-upload job for a document slot straight to enqueueDocumentUpload on the view
 * model, exactly as SelectionResultHandler does, with no state of its own.
 */
package app.mypayment.juristic

import app.common2.FileUploadScheduler
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.mypayment.form.DocumentUploadSlot

internal class SelectionResultRelay(private val viewModel: MyPaymentVerificationViewModel) : (FileUploadScheduler.Job<DocumentUploadSlot>) -> Unit {
    override operator fun invoke(job: FileUploadScheduler.Job<DocumentUploadSlot>) {
        viewModel.enqueueDocumentUpload(job)
    }
}
