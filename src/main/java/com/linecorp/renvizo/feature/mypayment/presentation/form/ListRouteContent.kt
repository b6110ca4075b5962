/*
 * A composable that shows addressEditorScreen for the mailing address. It takes the title and
 * notice from NavGraphLambdas and wires ClearListAndPopAction as the save-and-leave callback.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.mypayment.precheck.MyPaymentVerificationViewModel
import mypayment.form.NavGraphLambdas
import com.linecorp.renvizo.feature.mypayment.presentation.form.shared.AddressEditorViewModel
import com.linecorp.renvizo.feature.mypayment.presentation.form.shared.addressEditorScreen

internal class ListRouteContent(
    private val addressViewModel: AddressEditorViewModel,
    private val navController: NavController,
    private val verificationViewModel: MyPaymentVerificationViewModel,
) {
    @Composable
    operator fun invoke() {
        addressEditorScreen(
            viewModel = addressViewModel,
            navController = navController,
            pageTitle = NavGraphLambdas.addressEditorText13,
            onClearAddress =
                ClearListAndPopAction(
                    verificationViewModel,
                    navController,
                    addressViewModel,
                ),
            noticeInfo = NavGraphLambdas.noticeInfo16,
        )
    }
}
