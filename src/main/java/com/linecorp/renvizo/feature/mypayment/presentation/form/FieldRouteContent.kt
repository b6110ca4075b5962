/*
 * A composable that shows addressEditorScreen for the corporate address. It takes the title and
 * notice from NavGraphLambdas and wires ClearFieldAndPopAction as the callback that saves and
 * leaves.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.mypayment.precheck.MyPaymentVerificationViewModel
import mypayment.form.NavGraphLambdas
import com.linecorp.renvizo.feature.mypayment.presentation.form.shared.AddressEditorViewModel
import com.linecorp.renvizo.feature.mypayment.presentation.form.shared.addressEditorScreen

internal class FieldRouteContent(
    private val addressViewModel: AddressEditorViewModel,
    private val navController: NavController,
    private val verificationViewModel: MyPaymentVerificationViewModel,
) {
    @Composable
    operator fun invoke() {
        addressEditorScreen(
            viewModel = addressViewModel,
            navController = navController,
            pageTitle = NavGraphLambdas.addressEditorText9,
            onClearAddress =
                ClearFieldAndPopAction(
                    verificationViewModel,
                    navController,
                    addressViewModel,
                ),
            noticeInfo = NavGraphLambdas.noticeInfo12,
        )
    }
}
