/*
 * Shows the address editor for the individual form's main address slots, using the editor title
 * and notice taken from NavGraphLambdas. The save step goes through ClearAndApplyAction, which
 * clears the address errors and writes to the address slots.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.linecorp.renvizo.feature.mypayment.presentation.form.shared.AddressEditorViewModel
import com.linecorp.renvizo.feature.mypayment.presentation.form.shared.addressEditorScreen
import mypayment.form.NavGraphLambdas
import app.mypayment.precheck.MyPaymentVerificationViewModel

internal class SharedFormContent(
    private val addressViewModel: AddressEditorViewModel,
    private val navController: NavController,
    private val viewModel: MyPaymentVerificationViewModel,
) {
    @Composable
    operator fun invoke() {
        val navGraphLambdas = NavGraphLambdas
        // AlternateFormContent calls the same screen with different text, a different notice and
        // the alternate action; keeping these three consistent decides which slots an edit lands
        // in.
        addressEditorScreen(
            addressViewModel,
            navController,
            navGraphLambdas.addressEditorTitle,
            ClearAndApplyAction(viewModel, navController, addressViewModel),
            noticeInfo = navGraphLambdas.noticeInfo4,
        )
    }
}
