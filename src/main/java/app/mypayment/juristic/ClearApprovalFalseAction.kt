package app.mypayment.juristic

import app.mypayment.form.CorporateErrorState
import app.mypayment.verification2.JuristicVerificationState

/**
 * Marks mailing as not required and clears the tax invoice address errors.
 */
internal class ClearApprovalFalseAction(
    private val state: JuristicVerificationState,
    private val corporateErrors: CorporateErrorState
) : Function0<Unit> {
    /**
     * Errors are cleared in both toggle directions, so none from the earlier choice remain.
     */
    override fun invoke() {
        state.mailingRequired = false
        corporateErrors.taxInvoiceAddressErrors.clear()
    }
}
