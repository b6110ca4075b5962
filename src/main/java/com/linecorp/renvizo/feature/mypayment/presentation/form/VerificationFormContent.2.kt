/*
 * Shows the payout editor for the verification form. The save step goes through
 * VerificationConfirmAction, which is built from the same form state, payout view model and error
 * map held here, so saved edits land in formState.formData and the errors are cleared. The action
 * is recreated on every composition.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.compose.foundation.layout.f
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.linecorp.oaplus.feature.mypayment.presentation.form.shared.PayoutEditorScreen
import com.linecorp.renvizo.feature.mypayment.presentation.form.shared.PayoutInfoEditorViewModel
import app.ui.state.ErrorMap
import app.mypayment.verification2.VerificationFormState2

internal class PayoutRouteContent(
    private val payoutViewModel: PayoutInfoEditorViewModel,
    private val navController: NavController,
    private val formState: VerificationFormState2,
    private val errorMap: ErrorMap,
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional: the view model, the nav controller, the save action and
        // then the modifier.
        PayoutEditorScreen(
            payoutViewModel,
            navController,
            VerificationConfirmAction(formState, payoutViewModel, errorMap, navController),
            Modifier.f(),
        )
    }
}
