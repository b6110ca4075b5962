/*
 * Removes the slot's file by passing the slot to the view model's releaseSlot when invoked.
 */
package app.mypayment.juristic

import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.mypayment.form.DocumentUploadSlot

internal class RemoveFileAction(private val viewModel: MyPaymentVerificationViewModel, private val slot: DocumentUploadSlot) : () -> Unit {
    override operator fun invoke() {
        viewModel.releaseSlot(slot)
    }
}
