/*
 * Save handler for the payout editor: it copies the editor's form state into the contact person
 * data, clears the error map and navigates up.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.navigation.NavController
import com.linecorp.renvizo.feature.mypayment.presentation.form.shared.PayoutInfoEditorViewModel
import app.mypayment.form.copyContactPersonState
import app.ui.state.ErrorMap
import app.mypayment.verification2.VerificationFormState2

internal class VerificationConfirmAction(
    private val formState: VerificationFormState2,
    private val payoutViewModel: PayoutInfoEditorViewModel,
    private val errorMap: ErrorMap,
    private val navController: NavController,
) : Function0<Unit> {
    override fun invoke() {
        // When formData is null, the safe call skips the copy. The errors are still cleared and
        // the screen still closes.
        formState.formData?.copyContactPersonState(payoutViewModel.formState)
        errorMap.clear()
        navController.navigateUp()
    }
}
