/*
 * Holds the corporate-info section of a verification form together with its field errors, the form
 * restriction and an optional banner message. The section state is built once from the initial
 * value, and the error map starts from the supplied errors. validateForm checks the current state
 * and refills that same error map, so it only reflects the latest validation.
 */
package app.mypayment.juristic

import androidx.lifecycle.ViewModel
import app.mypayment.form.toJuristicRegistrationInfo
import app.mypayment.verification2.JuristicVerificationState.CompanySection
import app.ui.state.ErrorMap
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentForm
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentFormRestriction
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex
import error.Error
import form.CorporateField

internal class VerificationFormViewModel(
    private val channelId: String,
    initial: MyPaymentVerificationCynoRex.CorporateInfo,
    initialErrors: Map<CorporateField, List<Error>>,
    val formRestriction: MyPaymentFormRestriction.CynoRex.CorporateInfo,
    bannerMessage: MyPaymentForm.FormBannerMessage?,
) : ViewModel() {

    val bannerMessage: MyPaymentForm.FormBannerMessage? = bannerMessage

    val state: CompanySection = CompanySection(initial)

    val errors: ErrorMap = ErrorMap(initialErrors)

    // Replaces the current errors with the result of validating the form state.
    fun validateForm(): Boolean {
        val invalidFields = state.toJuristicRegistrationInfo().validate()
        with(errors) {
            // Clearing first drops stale errors for fields corrected since the last validation.
            clear()
            invalidFields.let(::putAll)
        }
        // Returns true only when validation left no errors in the map.
        return errors.isEmpty()
    }
}
