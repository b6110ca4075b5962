/*
 * Save handler for the general info editor: it clears the stored general info errors, copies six
 * person fields from the editor's form state into the shared individual state, then returns to the
 * previous screen.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.navigation.NavController
import mypayment.form.individual.IndividualFormViewModel
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.mypayment.verification2.individualStateOf

internal class ApplyPaymentDetailsAction(
    private val viewModel: MyPaymentVerificationViewModel,
    private val navController: NavController,
    private val individualViewModel: IndividualFormViewModel,
) : Function0<Unit> {
    override fun invoke() {
        val individualState = individualStateOf(viewModel)
        // This is the same path that PaymentDetailsState reads from, so an editor opened after a
        // save starts with no errors.
        individualState.draftFields.generalInfoErrors.clear()
        val personFields = individualState.personalFields
        val individualFormState = individualViewModel.formState
        // Fields are copied one by one, so a field added to the form state but not listed here is
        // not saved.
        personFields.name = individualFormState.name
        personFields.birthDate = individualFormState.birthDate
        personFields.address = individualFormState.address
        personFields.phone = individualFormState.phone
        personFields.country = individualFormState.country
        personFields.idNumber = individualFormState.idNumber
        navController.navigateUp()
    }
}
