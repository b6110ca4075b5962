/*
 * Save handler for a juristic form section: it clears the contact person info errors in the
 * juristic state, then copies the juristic view model's section into the owner record. It reads
 * state through juristicStateOf rather than individualStateOf.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.navigation.NavController
import app.mypayment.juristic.CynoRexViewModel
import app.mypayment.form.copyCorporateInfoState
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.mypayment.verification2.juristicStateOf

internal class ClearCardAction(
    private val viewModel: MyPaymentVerificationViewModel,
    private val navController: NavController,
    private val juristicViewModel: CynoRexViewModel,
) : Function0<Unit> {
    override fun invoke() {
        val juristicState = juristicStateOf(viewModel)
        juristicState.formData.contactPersonInfoErrors.clear()
        juristicState.owner.copyCorporateInfoState(juristicViewModel.section)
        navController.navigateUp()
    }
}
