/*
 * Shows the address editor for the individual form's guardian address slots. Saving writes the
 * edited values back into the verification view model's state and closes the screen.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.linecorp.renvizo.feature.mypayment.presentation.form.shared.AddressEditorViewModel
import com.linecorp.renvizo.feature.mypayment.presentation.form.shared.addressEditorScreen
import mypayment.form.NavGraphLambdas
import app.mypayment.precheck.MyPaymentVerificationViewModel

internal class AlternateFormContent(
    private val addressViewModel: AddressEditorViewModel,
    private val navController: NavController,
    private val viewModel: MyPaymentVerificationViewModel,
) {
    @Composable
    operator fun invoke() {
        val navGraphLambdas = NavGraphLambdas
        // The alternate save action clears the shop address errors and writes to the guardian
        // slots; ClearAndApplyAction would write to the main address slots instead.
        addressEditorScreen(
            addressViewModel,
            navController,
            navGraphLambdas.addressEditorText5,
            ClearAndApplyAlternateAction(viewModel, navController, addressViewModel),
            noticeInfo = navGraphLambdas.noticeInfo8,
        )
    }
}
