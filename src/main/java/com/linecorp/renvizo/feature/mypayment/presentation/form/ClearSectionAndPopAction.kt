/*
 * Saves the corporate info editor's state into the juristic company section, then returns to the
 * previous screen. SectionRouteContent passes it as onClearSection.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.navigation.NavController
import app.mypayment.form.copyRegistrationState
import app.mypayment.juristic.VerificationFormViewModel
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.mypayment.verification2.juristicStateOf

internal class ClearSectionAndPopAction(
    private val viewModel: MyPaymentVerificationViewModel,
    private val navController: NavController,
    private val formViewModel: VerificationFormViewModel,
) : Function0<Unit> {
    override fun invoke() {
        val juristicState = juristicStateOf(viewModel)
        // Old corporate-info errors are cleared first, so they do not remain beside the newly
        // copied data.
        juristicState.formData.corporateInfoErrors.clear()
        // The copy runs from formViewModel.state into juristicState.company.
        juristicState.company.copyRegistrationState(formViewModel.state)
        navController.popBackStack()
    }
}
