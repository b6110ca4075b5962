/*
 * Holds the editable state for a contact person section. The section state is built from the
 * initial contact person info, and the error map starts from the errors passed in. validate turns
 * the section into owner info, replaces the stored errors with that info's own validation result,
 * and returns true only when none remain.
 */
package app.mypayment.juristic

import androidx.lifecycle.ViewModel
import app.mypayment.form.toJuristicOwnerInfo
import app.mypayment.verification2.JuristicVerificationState
import app.ui.state.ErrorMap
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentForm
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentFormRestriction
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex
import error.Error
import form.ContactPersonField

internal class CynoRexViewModel(
    private val channelId: String,
    initial: MyPaymentVerificationCynoRex.ContactPersonInfo,
    initialErrors: Map<ContactPersonField, List<Error>>,
    val ownerType: MyPaymentVerificationCynoRex.OwnerType,
    val formRestriction: MyPaymentFormRestriction.CynoRex.ContactPersonInfo,
    bannerMessage: MyPaymentForm.FormBannerMessage?,
) : ViewModel() {
    val bannerMessage: MyPaymentForm.FormBannerMessage? = bannerMessage

    val section: JuristicVerificationState.OwnerSection = JuristicVerificationState.OwnerSection(initial)

    val errors: ErrorMap = ErrorMap(initialErrors)

    fun validate(): Boolean {
        val form = section.toJuristicOwnerInfo()
        errors.run {
            // Clearing first drops errors from an earlier check that no longer apply.
            clear()
            putAll(form.validate())
        }
        return errors.isEmpty()
    }
}
