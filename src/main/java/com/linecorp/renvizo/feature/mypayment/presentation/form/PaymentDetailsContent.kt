/*
 * Shows the general info editor for the individual form and wires its save step to
 * ApplyPaymentDetailsAction. That action copies the edited person fields into the verification
 * view model's state and returns to the previous screen. The action is rebuilt on every
 * composition over the same three references.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import mypayment.form.individual.GeneralInfoEditorScreen
import mypayment.form.individual.IndividualFormViewModel
import app.mypayment.precheck.MyPaymentVerificationViewModel

internal class PaymentDetailsContent(
    private val individualViewModel: IndividualFormViewModel,
    private val navController: NavController,
    private val viewModel: MyPaymentVerificationViewModel,
) {
    @Composable
    operator fun invoke() {
        GeneralInfoEditorScreen(
            individualViewModel,
            navController,
            ApplyPaymentDetailsAction(viewModel, navController, individualViewModel),
        )
    }
}
