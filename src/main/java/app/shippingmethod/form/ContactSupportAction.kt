/*
 * Click handler for the error dialog's button: clears weight-rate errors on the view model, then
 * pops the back stack to close the dialog.
 */
package app.shippingmethod.form

import geolocation.picker.ShippingMethodViewModel
import navigation.AppNavController

internal class ContactSupportAction(
    private val viewModel: ShippingMethodViewModel,
    private val navController: AppNavController
) : Function0<Unit> {
    override fun invoke() {
        viewModel.removeWeightRateErrors()
        navController.popBackStack()
    }
}
