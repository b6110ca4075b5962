package app.mypayment.juristic

import app.mypayment.form.CorporateErrorState
import app.mypayment.verification2.JuristicVerificationState

/**
 * Marks mailing as required and clears the tax invoice address errors.
 */
internal class ClearApprovalTrueAction(
    private val state: JuristicVerificationState,
    private val corporateErrors: CorporateErrorState
) : Function0<Unit> {
    /**
     * Clearing happens on this side too, so either choice starts with no tax invoice address
     * errors.
     */
    override fun invoke() {
        state.mailingRequired = true
        corporateErrors.taxInvoiceAddressErrors.clear()
    }
}
