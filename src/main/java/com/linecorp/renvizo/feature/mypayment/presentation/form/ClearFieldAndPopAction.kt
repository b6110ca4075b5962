/*
 * Saves the address editor's result into the juristic corporate address, then returns to the
 * previous screen. FieldRouteContent hands it to addressEditorScreen as onClearAddress.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.navigation.NavController
import app.mypayment.form.copyShopInfoState
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.mypayment.verification2.juristicStateOf
import com.linecorp.renvizo.feature.mypayment.presentation.form.shared.AddressEditorViewModel

internal class ClearFieldAndPopAction(
    private val viewModel: MyPaymentVerificationViewModel,
    private val navController: NavController,
    private val addressViewModel: AddressEditorViewModel,
) : Function0<Unit> {
    override fun invoke() {
        val juristicState = juristicStateOf(viewModel)
        // Errors for the old corporate address are cleared before the copy, so they are dropped
        // with the address they described.
        juristicState.formData.corporateAddressErrors.clear()
        // The copy runs from the editor's formState into juristicState.address.
        juristicState.address.copyShopInfoState(addressViewModel.formState)
        navController.popBackStack()
    }
}
