/*
 * Save handler for the main address editor: it drops the stored address errors, copies the
 * editor's form state into the individual address slots and pops the screen.
 * ClearAndApplyAlternateAction works the same way but targets the shop address errors and guardian
 * slots.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.navigation.NavController
import com.linecorp.renvizo.feature.mypayment.presentation.form.shared.AddressEditorViewModel
import app.mypayment.form.copyShopInfoState
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.mypayment.verification2.individualStateOf

internal class ClearAndApplyAction(
    private val viewModel: MyPaymentVerificationViewModel,
    private val navController: NavController,
    private val addressViewModel: AddressEditorViewModel,
) : Function0<Unit> {
    override fun invoke() {
        val individualState = individualStateOf(viewModel)
        individualState.draftFields.addressErrors.clear()
        individualState.addressSlots.copyShopInfoState(addressViewModel.formState)
        navController.navigateUp()
    }
}
