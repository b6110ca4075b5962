/*
 * Handles a province picked from the list, which arrives as a plain string rather than an address
 * object. A call tracks the selection, writes the province and blanks district, subdistrict and
 * postal code. It then removes only the province error and pops the picker off the back stack.
 */
package com.linecorp.oaplus.feature.mypayment.presentation.form.shared

import form.AddressField
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import com.linecorp.oaplus.core.ui.component.form.AddressComponent
import address.tracking.AddressEditorEventMap
import com.linecorp.oaplus.tracking.EventTracker

private class ProvinceSelectionHandler(
    private val viewModel: AddressEditorViewModel,
    private val navController: NavHostController,
    private val tracker: EventTracker,
    private val channelId: String,
    private val component: AddressComponent,
    private val eventMap: AddressEditorEventMap,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        trackAddressSelection(tracker, channelId, component, eventMap)
        // A new province clears every field below it
        viewModel.formState.setProvince(TextFieldValue(p1))
        viewModel.formState.setDistrict(TextFieldValue())
        viewModel.formState.setSubDistrict(TextFieldValue())
        viewModel.formState.setPostalCode(TextFieldValue())
        // Errors of the blanked lower fields stay in the error map; only the province entry is
        // removed.
        viewModel.errors.remove(AddressField.Province)
        navController.popBackStack()
    }

}
