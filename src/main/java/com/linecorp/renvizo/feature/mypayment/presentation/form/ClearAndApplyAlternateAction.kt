/*
 * Save handler for the alternate address editor: it clears the shop address errors, copies the
 * editor's form state into the guardian slots, then navigates up. Both targets are what
 * AlternateFormState reads, so a reopened editor starts from the saved values.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.navigation.NavController
import com.linecorp.renvizo.feature.mypayment.presentation.form.shared.AddressEditorViewModel
import app.mypayment.form.copyShopInfoState
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.mypayment.verification2.individualStateOf

internal class ClearAndApplyAlternateAction(
    private val viewModel: MyPaymentVerificationViewModel,
    private val navController: NavController,
    private val addressViewModel: AddressEditorViewModel,
) : Function0<Unit> {
    override fun invoke() {
        val individualState = individualStateOf(viewModel)
        individualState.draftFields.shopAddressErrors.clear()
        individualState.guardianSlots.copyShopInfoState(addressViewModel.formState)
        navController.navigateUp()
    }
}
