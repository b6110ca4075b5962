/*
 * Holds one individual-form screen's state: editable fields seeded from the initial general info,
 * a mutable error map seeded from earlier errors, and read-only channel, restriction and banner
 * values. resetErrors ties them together by validating the current fields and overwriting the
 * error map.
 */
package mypayment.form.individual

import androidx.lifecycle.ViewModel
import app.mypayment.form.toIndividualPersonInfo
import app.mypayment.verification2.VerificationFormState
import app.ui.state.ErrorMap
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentForm
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentFormRestriction
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationIndividualForm
import error.Error
import form.GeneralInfoField

class IndividualFormViewModel(

	val channelId: String,

	initial: MyPaymentVerificationIndividualForm.GeneralInfo,

	initialErrors: Map<GeneralInfoField, List<Error>>,

	val formRestriction: MyPaymentFormRestriction.IndividualForm.GeneralInfo,

	bannerMessage: MyPaymentForm.FormBannerMessage?,
) : ViewModel() {
	val bannerMessage: MyPaymentForm.FormBannerMessage? = bannerMessage

	/**
	 * Built once from initial; later edits live here, and resetErrors reads them.
	 */
	val formState = VerificationFormState.IndividualFormFields(initialForm = initial)

	val errors = ErrorMap(initialErrors)

	// Validates the current form, replaces the stored errors and returns true when none remain.
	fun resetErrors(): Boolean {
		// Clearing before putAll drops errors for fields that now pass: two old errors and one new
		// gives one, so false. The return leaves resetErrors itself.
		formState.toIndividualPersonInfo().validate().apply {
			errors.clear()
			errors.putAll(this)
			return errors.isEmpty()
		}
	}
}
