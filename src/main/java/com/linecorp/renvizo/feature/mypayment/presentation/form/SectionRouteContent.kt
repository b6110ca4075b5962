/*
 * A composable that shows CorporateInfoEditorScreen over the given VerificationFormViewModel. It
 * wires ClearSectionAndPopAction, which copies the editor state into the juristic company section
 * and then pops.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.mypayment.juristic.CorporateInfoEditorScreen
import app.mypayment.juristic.VerificationFormViewModel
import app.mypayment.precheck.MyPaymentVerificationViewModel

internal class SectionRouteContent(
    private val formViewModel: VerificationFormViewModel,
    private val navController: NavController,
    private val verificationViewModel: MyPaymentVerificationViewModel,
) {
    @Composable
    operator fun invoke() {
        CorporateInfoEditorScreen(
            viewModel = formViewModel,
            navController = navController,
            onClearSection =
                ClearSectionAndPopAction(
                    verificationViewModel,
                    navController,
                    formViewModel,
                ),
        )
    }
}
