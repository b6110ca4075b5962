/*
 * Saves the address editor's result into the juristic mailing address, then returns to the
 * previous screen. ListRouteContent hands it to addressEditorScreen as onClearAddress.
 * ListRouteArgs feeds the editor from these same two fields.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.navigation.NavController
import app.mypayment.form.copyShopInfoState
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.mypayment.verification2.juristicStateOf
import com.linecorp.renvizo.feature.mypayment.presentation.form.shared.AddressEditorViewModel

internal class ClearListAndPopAction(
    private val viewModel: MyPaymentVerificationViewModel,
    private val navController: NavController,
    private val addressViewModel: AddressEditorViewModel,
) : Function0<Unit> {
    override fun invoke() {
        val juristicState = juristicStateOf(viewModel)
        // The tax-invoice address errors are paired with mailingAddress here, the same pairing
        // ListRouteArgs uses.
        juristicState.formData.taxInvoiceAddressErrors.clear()
        // The copy runs from the editor's formState into juristicState.mailingAddress.
        juristicState.mailingAddress.copyShopInfoState(addressViewModel.formState)
        navController.popBackStack()
    }
}
