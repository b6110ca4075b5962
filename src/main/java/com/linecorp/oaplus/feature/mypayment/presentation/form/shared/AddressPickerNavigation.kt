/*
 * Opens the picker for one address component: each call navigates the host controller to an
 * AddressPicker destination built from that component, with no options or extras.
 */
package com.linecorp.oaplus.feature.mypayment.presentation.form.shared

import androidx.navigation.NavHostController
import com.linecorp.oaplus.core.ui.component.form.AddressComponent

internal class AddressPickerNavigation(
    private val navController: NavHostController,
) : (AddressComponent) -> Unit {
    override fun invoke(p1: AddressComponent) {
        navController.navigate(AddressPicker(p1), null, null)
    }
}
