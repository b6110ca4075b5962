/*
 * A composable that shows ContactPersonInfoEditorScreen over a CynoRexViewModel. It wires
 * ClearCardAction as onFinish, built from the same view model, NavController and editor view model
 * pattern as the other route contents.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.mypayment.juristic.ContactPersonInfoEditorScreen
import app.mypayment.juristic.CynoRexViewModel
import app.mypayment.precheck.MyPaymentVerificationViewModel

internal class VerificationRouteContent(
    private val juristicViewModel: CynoRexViewModel,
    private val navController: NavController,
    private val verificationViewModel: MyPaymentVerificationViewModel,
) {
    @Composable
    operator fun invoke() {
        ContactPersonInfoEditorScreen(
            viewModel = juristicViewModel,
            navController = navController,
            onFinish =
                ClearCardAction(
                    verificationViewModel,
                    navController,
                    juristicViewModel,
                ),
        )
    }
}
